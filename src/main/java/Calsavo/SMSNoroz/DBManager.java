package Calsavo.SMSNoroz;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * onCreate is empty, so tblquestion and Classified must already exist in data.db.
 */
public class DBManager extends SQLiteOpenHelper
{
	String tables = "tblquestion;Classified" ;
	
	public DBManager(Context context)
	{
		super (context ,"data.db",null,1);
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
		
	/** GetTimebyclassid this function get paramater 'classid' and return int amount. 
	 * this int save time in second 
	 */
	public int GetTimebyclassid(int classid){
		 
	String sqlstr="select Test_time  from Classified  where id="+classid;
	  // Class 0 skips the query and gives the default of 70 minutes, which is 4200 seconds.
	  if (classid==0) return 70*60;
	   Cursor  cursor=getReadableDatabase().rawQuery(sqlstr, null);
		    // Test_time is stored in minutes. For example, 45 becomes 2700 seconds. When no row is
		    // found, the same 4200 default is used.
		    if (cursor.moveToFirst()){
		    	int ix= cursor.getInt(0);
		    	  ix =  ix*60;
		    	  cursor.close();
		        return ix;
		    }
		    cursor.close();
	return 70*60;
		}
		
	/** SetFavorit this function get paramater 'favorit and idquestion'
	 *  este to SetFavorit or Cancel yourself . ! */
	public void SetFavorit(boolean favorit,int idquestion) {
		
		// The boolean is stored as 1 or 0.
		String sqlstr="  update tblquestion  set Favorite="+(favorit?1:0)+" where id ="+idquestion+"";	
		this.RunCommand(sqlstr);	
				 
	}
/**
  *Use for Setresponse on question.
  *@Parameter1 Response
  *@Parameter2 idquestion
   */  
	public void SetResponse(String Response,int idquestion) 
	{
		// quotes are doubled so the answer text stays inside the SQL literal; null clears the answer
		String escaped = Response == null ? "null" : "'"+Response.replace("'", "''")+"'";
		String sqlstr="  update tblquestion  set User_Answer="+escaped+" where id ="+idquestion+"";	
		this.RunCommand(sqlstr);				 
	}
	
/**
	 * Use for return result Exam
	 */	
	public Cursor getresult() {
		// Returns a single row with three counts. Empty and NULL answers count only as withoutrep.
		String sqlstr="select  sum(case when ifnull([user_answer],'') ='' then 1 else 0 end ) as withoutrep,  sum (case when user_answer = correct_option then 1 else 0 end ) as correct ,  sum (case when user_answer <> correct_option and user_answer <> '' then 1 else 0 end ) as incorrect  from [tblquestion] ";
		return this.getReadableDatabase().rawQuery(sqlstr, null);
		
		
	} 
	
}
