/*
 * List entry holding an id, a name and an icon as an int or a string, whichever constructor was
 * used.
 */
package Calsavo.SMSNoroz;

public class ItemListBox {
	
	public int Id ;
	public int IconFile ;
	public String StringIconFile ;
	public String Name ;
	
	public ItemListBox(int id,int iconFile , String name ){
		Id = id;
		IconFile=iconFile;
		Name=name;
	}
	
	public ItemListBox(int id,String iconFile , String name ){
		Id = id;
		StringIconFile=iconFile;
		Name=name;
	}
	
	

}
