/*
 * List adapter over the shared Likeds list that draws each result as a card with a liked marker
 * the user can toggle per game. The liked game ids live in a LikedGames object. It is loaded from
 * the database when the adapter is built and reloaded on every notifyDataSetChanged, so the heart
 * icons follow the stored state whenever the list refreshes. Tapping a heart reads the game id
 * stored in the view's tag and adds it to that set or removes it.
 */
package com.melvorix.xbetminiresults.presentation.main.fragments.likeds;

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
import com.melvorix.xbetminiresults.classes.Likeds;
import com.melvorix.xbetminiresults.classes.Result;
import com.melvorix.xbetminiresults.utilites.Ring;

public class LikedAdapter extends ArrayAdapter<Result> implements Swappable {


    /**
     * Static and taken from the Likeds singleton. The fragment swaps new contents into this same
     * object and then notifies the adapter.
     */
    private static Likeds results = Likeds.getInstance();
    private LikedGames likedGames = new LikedGames();



    public LikedAdapter(Context context) {
        super(context, R.layout.lv_result_item_cv, results);
        likedGames.loadIdFromDB();
    }

    @Override
    public void swapItems(int positionOne, int positionTwo) {

    }


    /**
     * The row id is the game id. Together with hasStableIds this lets the list track rows across
     * data changes, and it assumes game ids are unique within the list.
     */
    @Override
    public long getItemId(int position) {
        return getItem(position).getIdgame();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Holds a row's child views so a reused row does not repeat its findViewById lookups.
     */
    public class VHolder {
        TextView tvChampName;
        TextView tvOpp1;
        TextView tvOpp2;
        TextView tvResult;
        TextView tvTime;
        TextView tvFullName;
        ImageView imgSport;
        ImageView imgLiked;
        Ring imgRing;
        int idGame = 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VHolder holder;
        Result result = getItem(position);

        // A null convertView means there is no row to reuse, so a new one is inflated and its
        // holder is stored as the tag. Otherwise the holder is read back from the reused row.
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

        // The game id goes in the heart's tag because the one shared click listener has no other
        // way to tell which row was tapped. The tag and icon are set on every bind because rows
        // are reused.
        holder.imgLiked.setTag(result.getIdgame());
        holder.imgLiked.setOnClickListener(toggleLiked);
        if (likedGames.contains(result.getIdgame())) {
            holder.imgLiked.setImageResource(R.mipmap.ic_liked_green);
        } else {
            holder.imgLiked.setImageResource(R.mipmap.ic_liked_gray);
        }

        // Progress ring: 100 when the game is marked finished, 50 when it is not finished but has
        // a non-empty score, and 0 otherwise.
        if (result.getFinish() != 0) {
            holder.imgRing.setPercent(100);
        } else if (result.getResult() != null && !result.getResult().isEmpty()) {
            holder.imgRing.setPercent(50);
        } else {
            holder.imgRing.setPercent(0);
        }
        // The sport id is zero-padded to two digits, so sport 5 loads s05.png. The server comes
        // from the icons.server system property, with a built-in default.
        String uri = String.format(System.getProperty("icons.server", "https://cdn.example") + "/static/img/x/s%02d.png", result.getSportId());
        Picasso.with(getContext()).load(uri).into(holder.imgSport);
        // The full game name is shown only when it differs, ignoring case, from "Opp1 - Opp2". For
        // example, opponents A and B with the name "a - b" hide the extra line.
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
        // The start time is formatted for the device locale as a numeric date with the year and
        // the time.
        holder.tvTime.setText(DateUtils.formatDateTime(getContext(), result.getDateStart().getTime()
                , DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_NUMERIC_DATE | DateUtils.FORMAT_SHOW_TIME));

        holder.idGame = result.getSportId();

        return convertView;
    }


    View.OnClickListener toggleLiked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Integer i = ((Integer) v.getTag());

            // The icon is changed directly on the tapped view, so the row shows the new state
            // without a list refresh.
            if (likedGames.contains(i)) {
                likedGames.remove(i);
                ((ImageView)v).setImageResource(R.mipmap.ic_liked_gray);
            } else {
                likedGames.add(i);
                ((ImageView)v).setImageResource(R.mipmap.ic_liked_green);
            }
        }
    };

    @Override
    public void notifyDataSetChanged() {
        // Liked ids are reloaded before redrawing, so changes stored elsewhere show up in the
        // heart icons.
        likedGames.loadIdFromDB();
        super.notifyDataSetChanged();
    }
}
