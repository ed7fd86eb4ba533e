package Calsavo.SMSNoroz;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

//This is a Class Create ,delete ,InsertUpdate Sql Command And .... on a SqLight DataBase .
public class DBAdapter extends SQLiteOpenHelper 
{
	static String name="mydb.db3";
	static ArrayList<ObjectTable> descriptions;	
	static String path="";
	static SQLiteDatabase sdb;  
	@Override
	public void onCreate(SQLiteDatabase db) 
	{
	}
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
	{
	}
	private DBAdapter(Context context)
	{ 
		   super(context,name,null,1);
		   // Every file operation in this class uses path+"/"+name, so this folder and the
		   // helper's own database file must stay the same place.
		   path=context.getApplicationContext().getDatabasePath(name).getParent();
	}
	/**
	 * Returns true only if the file opens read-only. Any failure to open is printed and treated as
	 * "no database".
	 */
	public boolean checkDatabase()
	{
		boolean exist=true;
		SQLiteDatabase db=null;
		try
		{
			db=SQLiteDatabase.openDatabase(path+"/"+name, null, SQLiteDatabase.OPEN_READONLY);
		}
		catch (Exception e) {
		   e.printStackTrace();
		}
		if(db == null)
			exist=false;
		else	
			db.close();
		
		return exist;
		
	}
		/**
		 * Each call builds a new adapter. Only the static fields, such as sdb, are shared between
		 * callers.
		 */
		public static  synchronized DBAdapter getDBAdapter(Context context)
		{
		     return new DBAdapter(context);
		}	
		public void createDatabase(Context context)
		{
			// Opening through the helper first makes sure the databases folder and a file exist,
			// so the FileOutputStream below has somewhere to write over.
			this.getReadableDatabase();	
			try{
					InputStream myInput = context.getAssets().open(name);
					 
				 	//Open the empty db as the output stream
					String outFileName =  path+"/"+name;
					 
					OutputStream myOutput = new FileOutputStream(outFileName);
					 
				   //transfer bytes from the inputfile to the outputfile
					byte[] buffer = new byte[1024];
				   			int length;
				   			// read returns -1 at end of stream, so the loop stops there.
				   			while ((length = myInput.read(buffer))>0)
					{
						myOutput.write(buffer, 0, length);
				    }
				   	myOutput.flush();
				   			myOutput.close();
				   			myInput.close();
			   }
		   catch(IOException e)
			{  
			
				System.out.println(e);
				
				}
		}
	public void openDatabase()
	{
		try
		{
			// The handle goes into the static sdb, which getDescription uses, so this must run
			// before any getDescription call. If the open fails, sdb keeps its earlier value, else
			// the earlier handle is closed.
			SQLiteDatabase old=sdb;
			sdb=SQLiteDatabase.openDatabase(path+"/"+name, null, SQLiteDatabase.OPEN_READWRITE);
			if(old!=null) old.close();
		}
		catch(Exception e) 
		{ 
			System.out.println(e);
		}							
	}
	// Return an ArrayList object from ArrayList , class is ObjectTable with Data Desc from database
	public  ArrayList<ObjectTable> getDescription(String obj_MenuList_ID)
	{	
		// Columns are read by position, so ListDesc must keep the order ID, Topics, image, Text1,
		// Text2, MenuList_ID, Favorite. Each call replaces the static list. No match gives an
		// empty list.
		Cursor cursor=sdb.rawQuery("SELECT * FROM ListDesc where MenuList_ID="+obj_MenuList_ID, null);
		ObjectTable temp=null;
		descriptions=new ArrayList<ObjectTable>();
		while(cursor.moveToNext())
		{ 
			temp=new ObjectTable();
			temp.setID(cursor.getInt(0));
			temp.setTopics(cursor.getString(1));
			temp.setListDesc_Image(cursor.getString(2));
			temp.setListDesc_Text1(cursor.getString(3));
			temp.setListDesc_Text2(cursor.getString(4));
			temp.setMenuList_ID(cursor.getInt(5));
			temp.setFavorite(cursor.getInt(6));
			descriptions.add(temp);
		}
		cursor.close();
		return descriptions;
	}
	public void SetFavorit(Integer favorite,Integer MenuList_ID) {
		// Every ListDesc row with this MenuList_ID is changed, not a single row.
		String sqlstr="  update ListDesc set Favorite="+favorite+" where MenuList_ID ="+MenuList_ID+"";	
		this.RunCommand(sqlstr);				 
	}
	public Cursor ReturnRowsOfFavorit() {
		String sqlstr="SELECT * from [ListDesc] INNER JOIN [MenuList] on [ListDesc].[MenuList_ID]=[MenuList].ID where [ListDesc].[Favorite]=1";		    
		// Rows from both tables come back. The caller owns the cursor and must close it.
		Cursor  cursor=this.getReadableDatabase().rawQuery(sqlstr, null);
		return cursor;
	}
	public Cursor ReturnRowsOfSearch(String TxtSearch) {
		String sqlstr="SELECT * from [ListDesc] where [Topics] LIKE ?"; 
		// The search text is a bound argument wrapped in %, so it matches anywhere inside Topics.
		Cursor  cursor=this.getReadableDatabase().rawQuery(sqlstr, new String[]{"%"+TxtSearch+"%"});
		return cursor;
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
}
