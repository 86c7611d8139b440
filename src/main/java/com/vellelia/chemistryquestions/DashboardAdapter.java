/*
 * Fills each dashboard row with an icon, a title and a description from a DashboardObject. It
 * follows the view-holder pattern: a new row is inflated once, its three child views are looked up
 * and stored in its tag, and recycled rows reuse them. Later calls only set the values.
 */
package com.vellelia.chemistryquestions;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class DashboardAdapter extends ArrayAdapter<DashboardObject>{

	private Context context;

	public DashboardAdapter(Context context, int resourceId,
			List<DashboardObject> items) {
		super(context, resourceId, items);
		this.context = context;
	}

	/*private view holder class*/
	private class ViewHolder {
		ImageView imageView;
		TextView txtTitle;
		TextView txtDesc;
	}

	@Override
	@SuppressLint("InflateParams")
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		DashboardObject objectItem = getItem(position);

		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Recycled rows are expected to come from this adapter. Their tag is cast back to
		// ViewHolder without a check, so another row layout would fail the cast.
		if (convertView == null) {
			// Inflating with a null parent is what the SuppressLint annotation above refers to.
			convertView = mInflater.inflate(R.layout.dashboard_list, null);
			holder = new ViewHolder();
			holder.txtTitle = (TextView) convertView
					.findViewById(R.id.header_title);
			holder.txtDesc = (TextView) convertView.findViewById(R.id.body_content);
			holder.imageView = (ImageView) convertView.findViewById(R.id.image_icon);
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();
		
		holder.txtDesc.setText(objectItem.getDesc());
		holder.txtTitle.setText(objectItem.getTitle());
		holder.imageView.setImageResource(objectItem.getImageId());
		
		
		return convertView;
	}
}
