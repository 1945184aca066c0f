/*
 * Shows one row per claim with the claimant name, case progress, conclusion, and optional accident
 * and payout dates. getView inflates claim_list_item only for a new row and keeps the views it
 * looks up in a ClaimHolder tag. Every call then sets each view's text and visibility from the
 * claim at that position, so nothing shown for an earlier claim stays on a recycled row. The claim
 * list is used as given and must not be null, because getCount calls size on it directly.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrolix.android.util.DateUtils;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.claim.vo.ClaimResponseVO;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

public class ClaimListAdapter extends BaseAdapter {
    Context context;
    List<ClaimResponseVO> claims;
    
    public ClaimListAdapter(Context context, List<ClaimResponseVO> claims) {
        this.context = context;
        this.claims = claims;
    }
    @Override
    public int getCount() {
        return claims.size();
    }
    @Override
    public Object getItem(int position) {
        return claims.get(position);
    }
    @Override
    public long getItemId(int position) {
        // Row ids are the claim objects' hashCodes.
        return claims.get(position).hashCode();
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ClaimHolder holder;
        if (view == null) {
            holder = new ClaimHolder(this);
            view = LayoutInflater.from(context).inflate(R.layout.claim_list_item, null);
            
            holder.claimerNameText = (TextView) view.findViewById(R.id.claimer_text);
            holder.caseStatusText = (TextView) view.findViewById(R.id.case_status_text);
            holder.conclusionText = (TextView) view.findViewById(R.id.conclusion_text);
            holder.accidentDateText = (TextView) view.findViewById(R.id.accident_date_text);
            holder.payedDateText = (TextView) view.findViewById(R.id.payed_date_text);
            holder.pendingIcon = (ImageView) view.findViewById(R.id.pending_icon);
            holder.problemIcon = (ImageView) view.findViewById(R.id.problem_icon);
            view.setTag(holder);
        }else {
            holder = (ClaimHolder) view.getTag();
        }
        holder.claimerNameText.setText(claims.get(position).getClaimerName());
        holder.caseStatusText.setText("理赔进度：" + claims.get(position).getCaseStatusDesc());
        String conclusion = claims.get(position).getClaimConclusion();
        // The problem icon appears only when the problem file number is neither null nor empty;
        // GONE removes it from the layout entirely.
        if (claims.get(position).getProblemFileNo() != null && !claims.get(position).getProblemFileNo().equals("")) {
            holder.problemIcon.setVisibility(View.VISIBLE);
        }else {
            holder.problemIcon.setVisibility(View.GONE);
        }
        // A null or empty conclusion shows the in-progress text and the pending icon. INVISIBLE
        // hides the icon but keeps its space in the row.
        if (conclusion != null && !conclusion.equals("")) {
            holder.conclusionText.setText("结论：" + conclusion);
            holder.pendingIcon.setVisibility(View.INVISIBLE);
        }else {
            holder.conclusionText.setText("结论：进行中...请耐心等待");
            holder.pendingIcon.setVisibility(View.VISIBLE);
        }
        // TextUtils.isEmpty treats null and "" the same, so either one hides the accident date
        // line.
        if (!TextUtils.isEmpty(claims.get(position).getAccidentTime())) {
            Date date;
            // dateStr starts as the raw string. If DateUtils.parseDate throws ParseException, the
            // line still shows the accident time unchanged.
            String dateStr = claims.get(position).getAccidentTime();
            try {
                date = DateUtils.parseDate(claims.get(position).getAccidentTime());
                // When parsing succeeds, the accident time is shortened to a yyyy-MM-dd date.
                dateStr = DateUtils.formatDateOrDefault(date, "yyyy-MM-dd");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            holder.accidentDateText.setText("事故日期  " + dateStr );
            holder.accidentDateText.setVisibility(View.VISIBLE);
        }else {
            holder.accidentDateText.setVisibility(View.GONE);
        }
        
        // The payout time is shown exactly as stored, with no reformatting, unlike the accident
        // date.
        if (!TextUtils.isEmpty(claims.get(position).getPayedTime())) {
            holder.payedDateText.setText("理赔金到帐  " + claims.get(position).getPayedTime());
            holder.payedDateText.setVisibility(View.VISIBLE);
        }else {
            holder.payedDateText.setVisibility(View.GONE);
        }
        return view;
    }

}
