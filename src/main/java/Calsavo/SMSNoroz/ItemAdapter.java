/*
 * Turns each array string into a list row by parsing it as an integer id, looking that id up in
 * one of three Model lists, and filling the row's text and image from the item found. The list is
 * chosen from the static mode in PatternActivity every time a row is drawn, so rows follow
 * whatever mode was set last.
 */
package Calsavo.SMSNoroz;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Rows of the numbers "1".."n". Each row shows the item with that Id from the list of the mode in
 * PatternActivity.obj_Tag_Button: its Name and the asset its StringIconFile names. Row ids stay
 * positions.
 */
public class ItemAdapter extends ArrayAdapter<String> {

	/**
	 * Layout resource id, kept because a row is inflated from it only when no recycled view is
	 * passed in.
	 */
	private final int layout;

	public ItemAdapter(Context context, int layout, String[] values) {
		super(context, layout, values);
		this.layout = layout;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		if (row == null)
			row = LayoutInflater.from(getContext()).inflate(layout, parent, false);
		// The string must be a decimal integer, or parseInt throws; for example "5" looks up item
		// 5.
		int id = Integer.parseInt(getItem(position));
		ItemListBox item;
		// Mode 10 reads favourites and 12 reads search results; any other value, including 1 and
		// the field's default 0, falls through to GetbyId_a.
		if (PatternActivity.obj_Tag_Button == 10)
			item = Model.GetbyId_bargozideh(id);
		else if (PatternActivity.obj_Tag_Button == 12)
			item = Model.GetbyId_search(id);
		else
			item = Model.GetbyId_a(id);

		TextView txt = (TextView) row.findViewById(R.id.textView);
		ImageView img = (ImageView) row.findViewById(R.id.imageView);
		txt.setText(item.Name);
		try {
			// If the asset can't be opened, the trace is printed and the image view keeps whatever
			// bitmap it already had, which may belong to the recycled row.
			InputStream is = getContext().getAssets().open(item.StringIconFile);
			img.setImageBitmap(BitmapFactory.decodeStream(is));
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return row;
	}
}
