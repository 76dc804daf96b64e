/*
 * Binds lesson items to rows that are each a single TextView, and turns a tap into an Intent
 * carrying the item's name and title. Kind is fixed per adapter, so every row of one list opens
 * the same kind of details screen.
 */
package common;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sellavo.pythonpoint.ActivityAdvance.AdvanceDetailsActivity;
import com.sellavo.pythonpoint.ActivityBasic.BasicDetailsActivity;
import com.sellavo.pythonpoint.ActivityPrograme.ProgrameDetailsActivity;
import com.sellavo.pythonpoint.R;

import java.util.List;

import model.LessonItem;

/**
 * Shows each item's name. A tap opens the details screen of the kind: 0 advanced lessons, 1 basic
 * lessons, 2 programs, with the item's "Name" and "Title".
 */
public final class LessonAdapter extends RecyclerView.Adapter<LessonAdapter.Holder> {

    /** The row of one item. */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView nameText;

        public Holder(TextView nameText) {
            super(nameText);
            this.nameText = nameText;
        }
    }

    public final Activity activity;
    public final List<LessonItem> items;
    public final int kind;

    public LessonAdapter(Activity activity, List<LessonItem> items, int kind) {
        this.activity = activity;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root of item_lesson must be a TextView, because the inflated view is cast to one.
        // With attachToRoot false, adding the row is left to RecyclerView.
        return new Holder((TextView) LayoutInflater.from(activity).inflate(R.layout.item_lesson, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        LessonItem item = items.get(position);
        holder.nameText.setText(item.name);
        // A new listener is set on every bind, replacing the one a recycled row carried. It
        // captures this item, so a tap opens the item shown now.
        holder.nameText.setOnClickListener(v -> {
            // Any kind other than 0 or 1 opens the program details; kind 7, for example, acts like
            // 2.
            Class<?> details = kind == 0 ? AdvanceDetailsActivity.class
                    : kind == 1 ? BasicDetailsActivity.class : ProgrameDetailsActivity.class;
            Intent intent = new Intent(activity, details);
            intent.putExtra("Name", item.name);
            intent.putExtra("Title", item.title);
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
