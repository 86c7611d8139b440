/*
 * Shows each string in the list as one row of the formula_list layout, in bold Ebrima from the
 * app's assets. getView reuses a recycled row when the list passes one in. It reaches that row's
 * TextView through a ViewHolder kept in the view's tag, so findViewById runs only when a row is
 * first inflated.
 */
package com.vellelia.chemistryquestions;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class DicAdapter extends ArrayAdapter<String> {
	private Context context;
    public DicAdapter(Context context, int textViewResourceId,
                                List<String> objects) {
                        super(context, textViewResourceId, objects);
                        this.context = context;
                    }
    
    /**
     * Caches the row's TextView so a recycled row skips the view lookup.
     */
    private class ViewHolder {
            TextView txtTitle;
            }
     
    @SuppressLint("InflateParams") public View getView(int position, View convertView, ViewGroup parent) { 
            String rowItem = getItem(position);
             
            LayoutInflater mInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The font is loaded from assets on every getView call, once per row shown.
            Typeface custom_font = Typeface.createFromAsset(context.getAssets(),  "fonts/ebrima.ttf");
            ViewHolder holder = null;
             
            if (convertView == null) {
                // Inflated with no parent, so the layout's root takes no layout parameters from
                // the list.
                convertView = mInflater.inflate(R.layout.formula_list, null);
                holder = new ViewHolder();
                holder.txtTitle = (TextView) convertView.findViewById(R.id.tutText);
                 
                
                // The tag is what the else branch reads back when this view comes back as
                // convertView.
                convertView.setTag(holder);
            } else
                holder = (ViewHolder) convertView.getTag();
                    
            // Typeface and text are set on every call because a recycled row still holds the
            // previous item's text.
            holder.txtTitle.setTypeface(custom_font, Typeface.BOLD);
            holder.txtTitle.setText(rowItem);
             
            return convertView;
        }
}
