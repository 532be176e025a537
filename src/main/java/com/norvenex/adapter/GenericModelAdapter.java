/*
 * Lays out grouped employee appointment lists as a sectioned grid inside one list. Each map key
 * becomes a header row showing an hour in 12-hour form. The header is followed by rows of
 * numberOfCols cards, each showing an employee name looked up through DataBase and that entry's
 * appointment count. getCount walks every map in items and gives each non-empty key a header
 * position and a range of row positions, kept in headerPositions, offsetForItemTypeMap and
 * itemTypePositionsMap. getView, getItem and getItemTypeAtPosition only read those maps, so their
 * results match the current items only after getCount has run on them.
 */
package com.norvenex.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.norvenex.util.DataBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dranetia.NCPOS.R;

public class GenericModelAdapter extends ArrayAdapter<Map<String, List<EmployeeApoinment>>> {

    /**
     * Replaced in the constructor by the caller's list, held by reference, so later changes to
     * that list show up on the next getCount.
     */
    List<Map<String, List<EmployeeApoinment>>> items = new ArrayList<>();

    /**
     * Cards per row; must be positive, because getCount takes the list size modulo this value and
     * a zero throws ArithmeticException.
     */
    int numberOfCols;

    LayoutInflater layoutInflater;

    /**
     * Header positions stored as decimal strings and matched with contains in isHeaderPosition.
     */
    List<String> headerPositions = new ArrayList<>();

    View.OnClickListener mItemClickListener;

    /**
     * Key to an inclusive "start,end" range of positions, header included; LinkedHashMap keeps
     * layout order for the scan in getItemTypeAtPosition.
     */
    Map<String, String> itemTypePositionsMap = new LinkedHashMap<>();
    /**
     * Key to its header position, from which getItem counts row offsets.
     */
    Map<String, Integer> offsetForItemTypeMap = new LinkedHashMap<>();

    /**
     * Maps a key to the hour string shown in its header; when null, the key itself is used as the
     * hour string.
     */
    Map<String, String> sectionHeaderTitles;

    private Context context;

    private DataBase dataBase;

    /**
     * Both stay null until setFont is called.
     */
    private Typeface face, faceIcon;

    public GenericModelAdapter(Context context, int resource, List<Map<String, List<EmployeeApoinment>>> objects, Map<String, String> sectionHeaderTitles, int numberOfCols, View.OnClickListener mItemClickListener) {
        super(context, resource, objects);

        this.items = objects;
        this.numberOfCols = numberOfCols;
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mItemClickListener = mItemClickListener;
        this.sectionHeaderTitles = sectionHeaderTitles;
        this.context = context;
        this.dataBase = new DataBase(context);

    }

    /**
     * Passes null titles, so each section key is parsed as the hour directly.
     */
    public GenericModelAdapter(Context context, int resource, List<Map<String, List<EmployeeApoinment>>> objects, int numberOfCols, View.OnClickListener mItemClickListener) {
        this(context, resource, objects, null, numberOfCols, mItemClickListener);
        dataBase = new DataBase(context);
    }

    /**
     * Builds new views on every call, choosing a header or a row from the maps filled by getCount;
     * convertView is not used.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        boolean isHeaderPosition = isHeaderPosition(position);


        if (isHeaderPosition) {

            View view = layoutInflater.inflate(R.layout.grid_header_view, null);

            TextView sectionTextView = (TextView) view.findViewById(R.id.headerText);
            TextView icon = (TextView) view.findViewById(R.id.headerText_ic);


            icon.setTypeface(faceIcon);
            sectionTextView.setTypeface(face);

            String sectionType = getItemTypeAtPosition(position);

            int timeInt = 0;

            // A missing title (parseInt(null)) or non-numeric text throws NumberFormatException,
            // which is printed, and timeInt stays 0, so the header reads 12 AM.
            try {
                timeInt = Integer.parseInt(getHeaderForSection(sectionType));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // section titles are hours of the day (0-23), shown in 12-hour format
            if (timeInt < 12 && timeInt != 0) {

                // Traced: 9 gives 9 AM, 12 gives 12 PM, 0 gives 12 AM, 15 gives 3 PM.
                sectionTextView.setText(timeInt + " AM");

            } else if (timeInt == 12) {
                sectionTextView.setText(timeInt + " PM");
            } else if (timeInt == 0) {
                sectionTextView.setText("12 AM");


            } else {
                sectionTextView.setText((timeInt - 12) + " PM");
            }


            icon.setText(context.getString(R.string.generic_model_adapter_fa_clock));


            return view;

        } else {

            // One card per column slot, so every row has exactly numberOfCols children and a short
            // last row keeps its width.
            LinearLayout rowLayout = (LinearLayout) layoutInflater.inflate(R.layout.row_item, null);

            Map<String, List<EmployeeApoinment>> holder = getItem(position);
            String rowType = getItemTypeAtPosition(position);

            List<EmployeeApoinment> rowElements = holder.get(rowType);


            for (int i = 0; i < numberOfCols; i++) {

                // The parent supplies layout params but the card is not attached here; addView
                // below attaches it.
                CardView cardLayout = (CardView) layoutInflater.inflate(R.layout.grid_item, rowLayout, false);

                if (i < rowElements.size()) {


                    EmployeeApoinment selectedObject = rowElements.get(i);

                    if (cardLayout != null) {

                        TextView sub = (TextView) cardLayout.findViewWithTag("subHeader");
                        TextView header = (TextView) cardLayout.findViewWithTag("header");
                        // The name comes from a DataBase lookup by the entry's id on every bind.
                        header.setText("" + dataBase.getEmploye(selectedObject.id).name);
                        sub.setText(selectedObject.getApoinment_count() + "");


                        // The row position and column index let the shared click listener find the
                        // tapped entry: the row through getItem, the column as an index into its
                        // list.
                        cardLayout.setTag(R.id.row, position);
                        cardLayout.setTag(R.id.col, i);
                        cardLayout.setOnClickListener(mItemClickListener);


                    }


                } else {

                    if (cardLayout != null) {

                        // INVISIBLE keeps the empty slot's space so cards stay aligned with the
                        // columns above, and clearing the listener stops the empty slot from
                        // taking taps.
                        cardLayout.setVisibility(View.INVISIBLE);
                        cardLayout.setOnClickListener(null);
                    }

                }

                rowLayout.addView(cardLayout);


            }

            return rowLayout;

        }


    }

    /**
     * Rebuilds all three maps and returns headers plus rows, each key taking the ceiling of size
     * over numberOfCols rows. With 3 columns, a key with 7 entries takes header 0 and rows 1 to 3
     * (range "0,3"). A next key with 3 entries takes header 4 and row 5, giving a count of 6.
     */
    @Override
    public int getCount() {

        int count = 0;

        headerPositions.clear();
        offsetForItemTypeMap.clear();
        itemTypePositionsMap.clear();

        for (Map<String, List<EmployeeApoinment>> holder : items) {
            Set<String> keySet = holder.keySet();


            for (String key : keySet) {

                List<EmployeeApoinment> objects = holder.get(key);

                int reminder = objects.size() % numberOfCols;

                int totalRow = 0;

                int numberOfCells = objects.size();

                if (reminder == 0) {

                    totalRow = (numberOfCells / numberOfCols);

                } else {

                    totalRow = (numberOfCells / numberOfCols) + 1;

                }

                // An empty list gives no rows and no header, so that key takes no positions and
                // stays out of the maps.
                if (totalRow > 0) {
                    headerPositions.add(String.valueOf(count));
                    offsetForItemTypeMap.put(key, count);
                    itemTypePositionsMap.put(key, count + "," + (count + totalRow));

                    ++count;

                }

                count += totalRow;
            }


        }


        return count;
    }

    /**
     * Returns null for a header; for a row, the first map holding the key supplies its list. In
     * the 3-column example, position 3 with offset 0 gives row 3-0-1=2, start 6, end min(9,7)=7:
     * one entry.
     */
    @Override
    public Map<String, List<EmployeeApoinment>> getItem(int position) {

        Map<String, List<EmployeeApoinment>> rowList = null;

        boolean isHeader = isHeaderPosition(position);

        if (!isHeader) {

            String type = getItemTypeAtPosition(position);
            List<EmployeeApoinment> list = null;

            for (Map<String, List<EmployeeApoinment>> element : items) {

                if (element.containsKey(type)) {
                    list = element.get(type);
                    break;

                }

            }

            if (list != null) {

                int offset = getOffsetForItemType(type);
                // The extra 1 skips the header row at the offset.
                int offsetPosition = (position - offset) - 1;
                int startIndex = (numberOfCols * offsetPosition);


                int endIndex = ((startIndex + numberOfCols) < list.size()) ? startIndex + numberOfCols : list.size();

                // subList is a view backed by the source list, not a copy.
                List<EmployeeApoinment> data = list.subList(startIndex, endIndex);

                rowList = new HashMap<>();
                rowList.put(type, data);
            }

        }


        return rowList;
    }

    /**
     * Returns the first section, in layout order, whose inclusive range holds the position, so
     * both the header and the last row match; gives "Unknown" when none does, as before any
     * getCount.
     */
    public String getItemTypeAtPosition(int position) {

        String type = "Unknown";

        Iterator<String> itr = itemTypePositionsMap.keySet().iterator();


        while (itr.hasNext()) {

            String key = itr.next();

            String idString = itemTypePositionsMap.get(key);
            String[] elements = idString.split(",");
            Integer start = Integer.valueOf(elements[0]);
            Integer endIndex = Integer.valueOf(elements[1]);


            if (position >= start && position <= endIndex) {

                type = key;

                break;
            }


        }

        return type;
    }

    /**
     * Unboxes the stored Integer, so a key with no entry, such as "Unknown", throws
     * NullPointerException.
     */
    public int getOffsetForItemType(String key) {

        return offsetForItemTypeMap.get(key);

    }

    public boolean isHeaderPosition(int position) {

        return headerPositions.contains(String.valueOf(position));


    }


    /**
     * A titles map lacking the key returns null here.
     */
    private String getHeaderForSection(String sectionType) {

        if (sectionHeaderTitles != null) {

            return sectionHeaderTitles.get(sectionType);

        }

        return sectionType;

    }

    /**
     * Icon font first, text font second; only views built after the call use them.
     */
    public void setFont(Typeface iconFont, Typeface font) {
        face = font;
        faceIcon = iconFont;
    }

}
