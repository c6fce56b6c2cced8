/*
 * Lists CRM sales activities as RecyclerView cards, one per CrmDetails entry, each showing owner,
 * company, opportunity, date, stage, confidence and flag icons. The caller appends or clears the
 * entries. An optional list of sales stages drives a read-only ComboSeekBar that marks where the
 * entry's stage falls. Tapping a card opens CrmSalesActivityDialog with that entry passed along in
 * the Intent.
 */
package com.zalviria.zalviria_android.crm;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalviria.networklib.models.CrmDetails;
import com.zalviria.networklib.models.CrmGeneralObject;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.common.ComboSeekBar;
import com.yqritc.recyclerviewmultipleviewtypesadapter.DataBindAdapter;
import com.yqritc.recyclerviewmultipleviewtypesadapter.DataBinder;

import java.util.ArrayList;
import java.util.List;

public class CrmSalesActivityCard extends DataBinder<CrmSalesActivityCard.ViewHolder> {

    public final String TAG = getClass().getSimpleName();

    /**
     * Card data in display order. getItemCount follows its size, so to replace the data the caller
     * must clear it and add again.
     */
    private List<CrmDetails> crmDetailsList;
    private List<CrmGeneralObject> salesStages;

    /**
     * Entries handed to each stage bar. The list starts empty and is rebuilt whenever
     * setSalesStages gets a non-null list.
     */
    private List<String> salesStagesNumber;

    public CrmSalesActivityCard(DataBindAdapter dataBindAdapter) {
        super(dataBindAdapter);
        crmDetailsList = new ArrayList<>();
        salesStagesNumber = new ArrayList<>();
    }

    public void addCrmDetailsList(List<CrmDetails> crmDetails) {
        // Appends without removing duplicates, so adding the same entries twice shows them twice.
        crmDetailsList.addAll(crmDetails);
    }

    public void clearCrmDetailsList() {
        crmDetailsList.clear();
    }

    @Override
    public int getItemCount() {
        return crmDetailsList.size();
    }

    public void setSalesStages(List<CrmGeneralObject> salesStages) {
        this.salesStages = salesStages;
        if (salesStages != null) {
            salesStagesNumber = new ArrayList<>();
            for (CrmGeneralObject crmGeneralObject : salesStages) {
                // Adds one blank entry for each stage whose name is longer than two characters.
                // For example, names "Lead", "No" and null give a single entry, for Lead.
                if (crmGeneralObject.getName() != null && crmGeneralObject.getName().length() > 2) {
                    salesStagesNumber.add("");
                }
            }
        }

    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position) {
        final CrmDetails crmDetails = crmDetailsList.get(position);
        holder.owner.setText(crmDetails.getPersonname());
        holder.company.setText(crmDetails.getCompanyname());
        holder.opportunity.setText(crmDetails.getOpporname());
        holder.date.setText(crmDetails.getCreatedate());
        holder.stage.setText(crmDetails.getSalestage());
        // Confidence is shown as a percentage, e.g. 75 becomes "75%".
        holder.confidence.setText(crmDetails.getConfidence_level() + "%");
        holder.opportunityOwner.setText(crmDetails.getOppoowner_name());

        // Both flags count as set only when they equal the string "1"; any other value, including
        // null, hides the icon.
        boolean isKeyAccount = ("1".equals(crmDetails.getKeyaccount()));

        // Visibility is set on both branches because holders are recycled and would otherwise keep
        // the previous card's icons.
        if("1".equals(crmDetails.getCaution())) {
            holder.imgCaution.setVisibility(View.VISIBLE);
        } else {
            holder.imgCaution.setVisibility(View.GONE);
        }

        if(isKeyAccount) {
            holder.imgKeyAccount.setVisibility(View.VISIBLE);
        } else {
            holder.imgKeyAccount.setVisibility(View.GONE);
        }

        // The listener is set on each bind rather than in newViewHolder because it captures this
        // position's CrmDetails. That object travels to the dialog as a Serializable extra.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), CrmSalesActivityDialog.class);
                intent.putExtra(CrmSalesActivityDialog.CRM_DETAILS, crmDetails);
                v.getContext().startActivity(intent);
            }
        });


        // The bar is only updated when stages are known. Its maximum is the stage count and its
        // progress is the matched index; e.g. stages Lead, Proposal, Closed with a stage of
        // "proposal" give progress 1 of 3.
        if (salesStages != null) {
            holder.stageBar.setAdapter(salesStagesNumber);
            holder.stageBar.setColor(holder.itemView.getResources().getColor(R.color.light_blue2));
            holder.stageBar.setMax(salesStages.size());

            for (int i = 0; i < salesStages.size(); i++) {
                // Stage names match case-insensitively. Stages with null names never match, as
                // in setSalesStages. The bar hides on every mismatch and shows only on a match, so
                // no match leaves it hidden.
                if (salesStages.get(i).getName() != null
                        && salesStages.get(i).getName().equalsIgnoreCase(crmDetails.getSalestage())) {
                    holder.stageBar.setProgress(i);
                    holder.stageBar.setSelection(i);
                    holder.stageBar.setVisibility(View.VISIBLE);
                    break;
                } else {
                    holder.stageBar.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public ViewHolder newViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_sales_activity, parent, false);
        // No click wiring happens here; bindViewHolder sets it for each item.
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView owner;
        private final TextView company;
        private final TextView opportunity;

        private final TextView date;
        private final TextView stage;
        private final TextView confidence, opportunityOwner;
        private final ComboSeekBar stageBar;
        private final ImageView imgCaution;
        private final ImageView imgKeyAccount;

        public ViewHolder(View itemView) {
            super(itemView);
            this.owner = (TextView) itemView.findViewById(R.id.card_crm_activity_owner);
            this.company = (TextView) itemView.findViewById(R.id.card_crm_activity_company);
            this.opportunity = (TextView) itemView.findViewById(R.id.card_crm_activity_opportunity);
            this.date = (TextView) itemView.findViewById(R.id.card_crm_activity_date);
            this.stage = (TextView) itemView.findViewById(R.id.card_crm_activity_stage);
            // The layout must hold a ComboSeekBar under this id, or the cast throws.
            this.stageBar = (ComboSeekBar) itemView.findViewById(R.id.card_crm_activity_stage_bar);

            this.imgCaution = (ImageView) itemView.findViewById(R.id.img_caution);
            this.imgKeyAccount = (ImageView)itemView.findViewById(R.id.img_keyaccount);
            this.confidence = (TextView) itemView.findViewById(R.id.card_crm_confidence);
            this.opportunityOwner = (TextView) itemView.findViewById(R.id.card_crm_activity_opportunity_owner);

            // The stage bar only displays progress; swallow touches so the user can't change it
            this.stageBar.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        }
    }
}
