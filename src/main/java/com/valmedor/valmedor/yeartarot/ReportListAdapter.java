/*
 * Shows a list of tarot report orders in a RecyclerView. onCreateViewHolder inflates
 * item_report_list and looks up each row view into a MyViewHolder. onBindViewHolder then fills
 * those views from the report at that position: it chooses the status text, the type label and
 * image, and whether the share controls show, and it attaches click handlers. The adapter keeps
 * the caller's list reference, so changes to that list must be followed by an adapter notify call
 * before rows reflect them.
 */
package com.valmedor.valmedor.yeartarot;

import app.listeners.ClickActionHandler;
import app.click2.ClickHandler;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.pojo.gettarotreportresponse.GetTarotReportsResult;

import java.util.ArrayList;

public class ReportListAdapter extends RecyclerView.Adapter<ReportListAdapter.MyViewHolder> {

    /**
     * Serves as the Context for strings and drawables and for starting the view intent.
     */
    public final FragmentActivity activity;
    /**
     * This is the same list object the caller passed in, not a copy; getItemCount and binding read
     * it directly.
     */
    public final ArrayList<GetTarotReportsResult> reports;

    public ReportListAdapter(FragmentActivity activity, ArrayList<GetTarotReportsResult> reports) {
        this.activity = activity;
        this.reports = reports;

    }

    /**
     * Views are assigned in onCreateViewHolder, not here, so every field is null until that method
     * fills it.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView type, orderedDate, orderId, share, status, name, available, pending;
        public ImageView image;
        public View shareView;
        public LinearLayout shareLayout;

        public MyViewHolder(View view) {
            super(view);

        }
    }

    @Override
    public int getItemCount() {
        return reports.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myHolder, int position) {
        // RecyclerView supplies position within 0 to getItemCount() minus 1.
        GetTarotReportsResult report = reports.get(position);

        // The three text fields are rewritten on every bind so no value stays from a recycled row.
        myHolder.orderedDate.setText(" " + report.getOrderDate()); // Ordered Date
        myHolder.orderId.setText(" " + report.getOrderId()); // Order ID
        myHolder.name.setText(" " + report.getName()); // Name

        // Status text depends only on isReportSent(): true gives the success string, false gives the pending
        // string. The leading space matches the other value fields.
        if (report.isReportSent()) {
            myHolder.pending.setVisibility(View.GONE);
            myHolder.status.setText(" " + activity.getString(R.string.str_success));
        } else {
            myHolder.pending.setVisibility(View.VISIBLE);
            myHolder.status.setText(" " + activity.getString(R.string.str_pending));
        }

        int reportType = report.getReportType();
        // Only codes 0, 1, 10, 12 and 15 set the type text and image. Any other code clears both,
        // so a recycled holder does not keep the last row's values.
        switch (reportType) {
            case 0:
                myHolder.type.setText(activity.getString(R.string.str_astro_talk));
                myHolder.image.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.birth_chart_new));
                break;
            case 1:
                myHolder.type.setText(activity.getString(R.string.str_love_compatibility));
                myHolder.image.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.love_compatibilty_new));
                break;
            case 10:
                myHolder.type.setText(activity.getString(R.string.str_astro_timeline));
                myHolder.image.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.timeline_new));
                break;
            case 15:
                myHolder.type.setText(activity.getString(R.string.predictions_timeline_12));
                myHolder.image.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.predection_new));
                break;
            case 12:
                myHolder.type.setText(activity.getString(R.string.str_life_report));
                myHolder.image.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.life_report_new));
                break;
            default:
                myHolder.type.setText("");
                myHolder.image.setImageDrawable(null);
                break;
        }
        // Listeners are set on every bind and replace those from the holder's previous row, so
        // each click carries this row's report.
        myHolder.itemView.setOnClickListener(new ClickActionHandler(7, ReportListAdapter.this, report));
        // The share click gets the report type along with the report; the row click gets the
        // report alone.
        myHolder.share.setOnClickListener(new ClickHandler(ReportListAdapter.this, reportType, 2, report));
        // A non-empty report URL shows the share controls and an empty or null one hides them. The
        // available and pending labels end up GONE either way.
        if (!TextUtils.isEmpty(report.getReportUrl())) {
            myHolder.available.setVisibility(View.GONE);
            myHolder.shareLayout.setVisibility(View.VISIBLE);
            myHolder.shareView.setVisibility(View.VISIBLE);
            myHolder.pending.setVisibility(View.GONE);
        } else {
            myHolder.available.setVisibility(View.GONE);
            myHolder.shareLayout.setVisibility(View.GONE);
            myHolder.shareView.setVisibility(View.GONE);
            myHolder.pending.setVisibility(View.GONE);
        }
        // The URL is read again at click time, and an ACTION_VIEW intent starts only when it is
        // non-empty, so an empty URL makes the tap do nothing.
        myHolder.available.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String url = report.getReportUrl();
                if (!TextUtils.isEmpty(url)) {
                    // Uri.parse does not validate its input, so any non-empty string becomes the
                    // view target.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    activity.startActivity(intent);
                }
            }
        });

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params are read.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_list, parent, false);
        MyViewHolder holder = new MyViewHolder(itemView);

        // Every holder field must be set here because MyViewHolder's constructor sets none.
        holder.orderedDate = itemView.findViewById(R.id.tv_orderedDate);
        holder.orderId = itemView.findViewById(R.id.tv_orderId);
        holder.name = itemView.findViewById(R.id.tv_name);
        holder.type = itemView.findViewById(R.id.t_type);
        holder.image = itemView.findViewById(R.id.image_view);
        holder.share = itemView.findViewById(R.id.txtReportShare);
        holder.status = itemView.findViewById(R.id.tv_report_status);
        holder.available = itemView.findViewById(R.id.txtReportAvailable);
        holder.pending = itemView.findViewById(R.id.txtReportPending);
        holder.shareView = itemView.findViewById(R.id.viewShare);
        holder.shareLayout = itemView.findViewById(R.id.llShare);
        return holder;
    }


}
