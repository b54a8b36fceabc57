/*
 * Renders School cards for a horizontal RecyclerView and reports card taps. SchoolsView builds it
 * with the plain card background and SchoolsFragment with the detail background. setSchools
 * replaces the list, onBindViewHolder fills a card and stores its School in the card's tag, and
 * the adapter itself is the click handler for every card, reading that tag to tell the optional
 * OnSchoolClickListener which school was tapped.
 */
package com.valdatro.lsd.bklibrary.market.schools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.DrawableResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.model.closed.property.schools.School;
import com.valdatro.lsd.bklibrary.util.GeneralUtils;

import java.util.List;

public class SchoolsAdapter extends RecyclerView.Adapter<SchoolsAdapter.SchoolViewHolder> implements View.OnClickListener
{
    private List<School> schools;
    /**
     * Used in onBindViewHolder to build the distance label from a string resource.
     */
    private Context context;
    private OnSchoolClickListener listener;
    private boolean useDetailBackground;

    SchoolsAdapter(Context context, boolean useDetailBackground)
    {
        this.context = context;
        this.useDetailBackground = useDetailBackground;
    }

    @Override
    public SchoolViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.bklib_list_item_schools, parent, false);
        // The background is the same for every row of one adapter, because useDetailBackground is
        // fixed at construction.
        view.setBackgroundResource(useDetailBackground
                ? DrawableResourceIds.bklib_bg_card_detail
                : DrawableResourceIds.bklib_bg_card);
        return new SchoolViewHolder(view);
    }

    public void setSchools(List<School> schools)
    {
        this.schools = schools;

        notifyDataSetChanged();
    }

    void setOnSchoolClickListener(OnSchoolClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public int getItemCount()
    {
        // A null list, as before the first setSchools call, counts as empty.
        return schools == null ? 0 : schools.size();
    }

    @Override
    public void onClick(View view)
    {
        // With no listener registered, as when SchoolsFragment finds no map fragment, taps are
        // ignored.
        if (listener != null)
        {
            // The tag is set in onBindViewHolder, so it holds the school bound to this card most recently.
            listener.onSchoolClick((School) view.getTag());
        }
    }

    @Override
    public void onBindViewHolder(SchoolViewHolder holder, int position)
    {
        if (schools != null)
        {
            School school = schools.get(position);

            holder.schoolName.setText(GeneralUtils.toTitleCase(school.getSchoolName()));
            holder.schoolDescriptor.setText(School.getSchoolDescriptor(school, true));

            // The distance text is inserted into a localized format string, so the wording around
            // it comes from resources.
            String proxLabel = context.getString(StringResources.bklib_market_schools_distance,
                                                 school.getDistanceFromPropertyText());

            holder.proximity.setText(proxLabel);
            holder.ratio.setText(school.getStudentTeacherRatioText());
            // Converted to a String because setText with an int would be read as a string resource
            // ID.
            holder.totalEnrolled.setText(Integer.toString(school.getTotalEnrolled()));

            // Every card shares this one listener; the tag set next is what tells clicks apart,
            // and it is rewritten whenever the holder is bound to another position.
            holder.itemView.setOnClickListener(this);
            holder.itemView.setTag(school);
        }
    }

    static class SchoolViewHolder extends RecyclerView.ViewHolder
    {
        TextView schoolName;
        TextView schoolDescriptor;
        TextView proximity;
        TextView ratio;
        TextView totalEnrolled;

        SchoolViewHolder(View view)
        {
            super(view);

            schoolName = view.findViewById(BklibResourceIds.bklib_schoolName);
            schoolDescriptor = view.findViewById(BklibResourceIds.bklib_schoolDescriptor);
            proximity = view.findViewById(BklibResourceIds.bklib_proximity);
            ratio = view.findViewById(BklibResourceIds.bklib_ratio);
            totalEnrolled = view.findViewById(BklibResourceIds.bklib_market_total);
        }
    }

    public interface OnSchoolClickListener
    {
        void onSchoolClick(School school);
    }
}
