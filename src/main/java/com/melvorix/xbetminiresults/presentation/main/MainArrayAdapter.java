/*
 * List adapter that shows the shared Results singleton as cards. Each row shows championship,
 * opponents, score and start time, plus a sport icon loaded with Picasso, a progress ring and a
 * liked toggle. Liked ids are held in a LikedsGames instance that is loaded at construction and
 * reloaded on every notifyDataSetChanged. Rows reuse a view holder stored in the view's tag.
 */
package com.melvorix.xbetminiresults.presentation.main;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nhaarman.listviewanimations.util.Swappable;
import com.squareup.picasso.Picasso;
import com.melvorix.xbetminiresults.R;
import com.melvorix.xbetminiresults.classes.LikedGames;
import com.melvorix.xbetminiresults.classes.Result;
import com.melvorix.xbetminiresults.classes.Results;
import com.melvorix.xbetminiresults.utilites.Ring;

public class MainArrayAdapter extends ArrayAdapter<Result> implements Swappable {
    /**
     * Static, so every adapter instance is backed by the same Results data.
     */
    private static Results results = Results.getInstance();
    private LikedGames likedGames = new LikedGames();

    public MainArrayAdapter(Context context) {
        super(context, R.layout.lv_result_item_cv, results);
        likedGames.loadIdFromDB();
    }

    @Override
    public void swapItems(int positionOne, int positionTwo) {
    }

    /**
     * The id is the game id; together with hasStableIds, this keeps each row matched to its game
     * across data changes.
     */
    @Override
    public long getItemId(int position) {
        return getItem(position).getIdgame();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Result result = getItem(position);
        VHolder holder;
        // A holder is created only for a new view. Recycled views reuse the holder in their tag
        // and skip the findViewById calls.
        if (convertView == null) {
            holder = new VHolder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.lv_result_item_cv, parent, false);
            holder.tvChampName = (TextView) convertView.findViewById(R.id.rv_tvChampName);
            holder.tvOpp1 = (TextView) convertView.findViewById(R.id.rv_tvOpp1);
            holder.tvOpp2 = (TextView) convertView.findViewById(R.id.rv_tvOpp2);
            holder.tvResult = (TextView) convertView.findViewById(R.id.rv_tvResult);
            holder.tvTime = (TextView) convertView.findViewById(R.id.rv_tvTime);
            holder.tvFullName = (TextView) convertView.findViewById(R.id.rv_tvFullName);
            holder.imgSport = (ImageView) convertView.findViewById(R.id.img_sport);
            holder.imgLiked = (ImageView) convertView.findViewById(R.id.img_liked);
            holder.imgRing = (Ring) convertView.findViewById(R.id.img_ring);
            holder.idGame = 0;
            convertView.setTag(holder);
        } else {
            holder = (VHolder) convertView.getTag();
        }
        // add favorites
        holder.imgLiked.setTag(result.getIdgame());
        holder.imgLiked.setOnClickListener(toggleLiked);

        if (likedGames.contains(result.getIdgame())) {
            holder.imgLiked.setImageResource(R.mipmap.ic_liked_green);
        } else {
            holder.imgLiked.setImageResource(R.mipmap.ic_liked_gray);
        }

        // set ring
        if (result.getFinish() != 0)
            holder.imgRing.setPercent(100);
        else {
            if (result.getResult() != null && !result.getResult().isEmpty())
                holder.imgRing.setPercent(50);
            else
                holder.imgRing.setPercent(0);
        }
        // set Sport Icon
        String uri = String.format(System.getProperty("icons.server", "https://cdn.example") + "/static/img/x/s%02d.png", result.getSportId());
        Picasso.with(getContext())
                .load(uri)
                .into(holder.imgSport);

        // The full-name line appears only when the game name differs, ignoring case, from the two
        // opponents joined by " - ". For example, opponents A and B with the name "a - b" keep it
        // hidden.
        String ng = result.getOpp1() + " - " + result.getOpp2();
        if (!ng.equalsIgnoreCase(result.getNameGame())) {
            holder.tvFullName.setVisibility(View.VISIBLE);
            holder.tvFullName.setText(result.getNameGame());
        } else {
            holder.tvFullName.setVisibility(View.GONE);
            holder.tvFullName.setText("");
        }
        holder.tvChampName.setText(result.getChampName());
        holder.tvOpp1.setText(result.getOpp1());
        holder.tvOpp2.setText(result.getOpp2());
        holder.tvResult.setText(result.getResult());
        holder.tvTime.setText(DateUtils.formatDateTime(getContext(), result.getDateStart().getTime(),
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_NUMERIC_DATE | DateUtils.FORMAT_SHOW_TIME));
        holder.idGame = result.getSportId();

        return convertView;
    }

    /**
     * The tag holds the Integer game id set in getView. The icon switches at once, without a
     * notifyDataSetChanged.
     */
    View.OnClickListener toggleLiked = v -> {
        Integer i = (Integer) v.getTag();
        if (likedGames.contains(i)) {
            likedGames.remove(i);
            ((ImageView) v).setImageResource(R.mipmap.ic_liked_gray);
        } else {
            likedGames.add(i);
            ((ImageView) v).setImageResource(R.mipmap.ic_liked_green);
        }
    };

    @Override
    public void notifyDataSetChanged() {
        // Liked ids are reloaded before the rows redraw, so the icons match the current set.
        likedGames.loadIdFromDB();
        super.notifyDataSetChanged();
    }

    public class VHolder {
        int idGame = 0;
        TextView tvChampName;
        TextView tvOpp1;
        TextView tvOpp2;
        TextView tvResult;
        TextView tvTime;
        TextView tvFullName;
        ImageView imgSport;
        ImageView imgLiked;
        Ring imgRing;

    }

}
