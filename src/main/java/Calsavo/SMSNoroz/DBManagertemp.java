/*
 * Keeps a small message table in its own database and hands back one message at random. The
 * constructor builds the table if needed, empties it and inserts one fixed row, so each new
 * instance starts with exactly that single message; getrandmsg then reads whichever rows exist at
 * call time.
 */
package Calsavo.SMSNoroz;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Random;

public class DBManagertemp extends SQLiteOpenHelper
{
	public DBManagertemp(Context context)
	{
		super (context ,"dbtemp.db",null,1);
		String x="CREATE TABLE if not exists [tblmessage] ( [id] INTEGER PRIMARY KEY AUTOINCREMENT,[msg] TEXT);";
		this.RunCommand(x);
		// Clearing first means the insert below never adds to rows left by an earlier instance.
		x=" delete from tblmessage ";
		this.RunCommand(x);
		x="insert or replace into tblmessage (id,msg) values (1,'هوش سیاه')";
		this.RunCommand(x);
		
		
	}
	@Override
	public void onCreate(SQLiteDatabase db)
	{
	}
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		
	}
	
	/** RunCommand this function get paramater one text and execute ,
	 * this paramater can your all insert or update or Delete Sql command . 
	 * @return true if run with True
	 */
	public boolean RunCommand(String sqlstr){
		SQLiteDatabase db=null;
		try{
			db=this.getWritableDatabase();
			db.execSQL(sqlstr);	
			db.close();
		} catch(Exception ex){
			ex.printStackTrace();
			return false;
		} finally{
			if(db!=null)
				db.close();
		}
		return true;
	}
		
	
	public String getrandmsg() {
		
	String sqlstr ="  select * from tblmessage "  ;
	   Cursor  cursor=getReadableDatabase().rawQuery(sqlstr, null);
	   Random r = new Random(); 
	   String x="";
	   int Low = 0;
	   
	   int High = cursor.getCount();
		    // The index lies in 0 to count minus 1; with the one seeded row it is always 0, and an
		    // empty table leaves x as an empty string.
		    int rnd = High > Low ? r.nextInt(High-Low) : 0;
		   if (cursor.moveToFirst()){
			   cursor.moveToPosition(rnd);
			        x = cursor.getString(1);}
	   		 cursor.close();
	   return x;
		 
	}
	
}
