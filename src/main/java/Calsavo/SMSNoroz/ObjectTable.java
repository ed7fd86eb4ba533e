/*
 * Carries one ListDesc row, filled either through its setters, as DBAdapter.getDescription does by
 * column position, or in bulk by ConverttoObject, which maps each cursor row by column name.
 * ConverttoObject walks from the first row to the last and returns an empty list when the cursor
 * has no rows.
 */
package Calsavo.SMSNoroz;

import android.database.Cursor;

import java.util.ArrayList;

public class ObjectTable {
	
	
	public int ID;
	/**
	 * Has no getter or setter; only ConverttoObject fills it, and only when the cursor has that
	 * column.
	 */
	public String MenuList_Text;
	public String Topics;
	public String ListDesc_Image;
	public String ListDesc_Text1;
	public String ListDesc_Text2;
	public int MenuList_ID;
	public int Favorite;
	public int getID() 
	{ return ID;	}
	public String getTopics() 
	{ return Topics;	}
	public String getListDesc_Image() 
	{ return ListDesc_Image;	}
	public String getListDesc_Text1() 
	{ return ListDesc_Text1;	}
	public String getListDesc_Text2() 
	{ return ListDesc_Text2;	}
	public int getMenuList_ID() 
	{ return MenuList_ID;	}
	public int getFavorite ()
	{return Favorite;}
	
	public void setID(int iD) 
	{	ID = iD;   }
	public void setTopics(String topics) 
	{	Topics = topics;	}
	public void setListDesc_Image(String listDesc_Image) 
	{	ListDesc_Image = listDesc_Image;	}
	public void setListDesc_Text1(String listDesc_Text1) 
	{	ListDesc_Text1 = listDesc_Text1;	}
	public void setListDesc_Text2(String listDesc_Text2) 
	{	ListDesc_Text2 = listDesc_Text2;	}
	public void setMenuList_ID(int menuList_ID) 
	{	MenuList_ID = menuList_ID;	}
	public void setFavorite (int favorite)
	{Favorite=favorite;}
	
	public static ArrayList<ObjectTable> ConverttoObject(Cursor cursor)
	{
		ArrayList<ObjectTable> tmp=new ArrayList<ObjectTable>();
		if (cursor.moveToFirst())
		{
			do{
				ObjectTable obj=new ObjectTable();
				
				obj.ID =cursor.getInt(cursor.getColumnIndex("ID"));
				// getColumnIndex gives -1 for a missing column, so MenuList_Text is optional, as
				// in a query without the MenuList join; the other columns are read without such a
				// check.
				if (cursor.getColumnIndex("MenuList_Text") >= 0)
					obj.MenuList_Text =cursor.getString(cursor.getColumnIndex("MenuList_Text"));
			obj.Topics =cursor.getString(cursor.getColumnIndex("Topics"));
			obj.ListDesc_Image =cursor.getString(cursor.getColumnIndex("ListDesc_Image"));
			obj.ListDesc_Text1 =cursor.getString(cursor.getColumnIndex("ListDesc_Text1"));
			obj.ListDesc_Text2 =cursor.getString(cursor.getColumnIndex("ListDesc_Text2"));
				obj.MenuList_ID =cursor.getInt(cursor.getColumnIndex("MenuList_ID"));
				obj.Favorite =cursor.getInt(cursor.getColumnIndex("Favorite"));			
			tmp.add(obj);
			}while (cursor.moveToNext());	
			}
			// The cursor is closed here in every case, including an empty one, so callers must not
			// use it afterwards.
			cursor.close();
			return tmp;
		}
    
}
