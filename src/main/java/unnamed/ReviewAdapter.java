package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.R;
import com.syrira.apps.data.models.review.ReviewItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Product reviews, one row each: the reviewer, the stars, the date, the title and the text. A tap
 * on a row is passed to the listener, when there is one.
 */
public class ReviewAdapter extends RecyclerView.Adapter<ReviewAdapter.ReviewHolder> {

    /** Told which review was tapped. */
    public interface ReviewAdapterListener {
        default void onReviewClick(int position, ReviewItem review) {
        }
    }

    public final List<ReviewItem> reviews = new ArrayList<>();
    public ReviewAdapterListener listener;

    @Override
    public int getItemCount() {
        return reviews.size();
    }

    @Override
    public ReviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReviewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_review_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ReviewHolder holder, int position) {
        ReviewItem review = reviews.get(position);
        holder.userName.setText(review.getUserName() == null ? "" : review.getUserName());
        holder.rating.setRating(review.getRating());
        // A product bought but not yet reviewed has no review date (getFormattedDate parses it).
        String date = review.getCreatedAt() == null ? null : review.getFormattedDate();
        holder.date.setText(date == null ? "" : date);
        holder.title.setText(review.getTitle() == null ? "" : review.getTitle());
        holder.title.setVisibility(review.getTitle() == null || review.getTitle().isEmpty() ? View.GONE : View.VISIBLE);
        holder.detail.setText(review.getDetail() == null ? "" : review.getDetail());
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onReviewClick(holder.getAdapterPosition(), review);
        });
    }

    public static class ReviewHolder extends RecyclerView.ViewHolder {
        public final TextView userName;
        public final RatingBar rating;
        public final TextView date;
        public final TextView title;
        public final TextView detail;

        public ReviewHolder(View itemView) {
            super(itemView);
            userName = (TextView) itemView.findViewById(R.id.review_user_name_tv);
            rating = (RatingBar) itemView.findViewById(R.id.review_rating_rb);
            date = (TextView) itemView.findViewById(R.id.review_date_tv);
            title = (TextView) itemView.findViewById(R.id.review_title_tv);
            detail = (TextView) itemView.findViewById(R.id.review_detail_tv);
        }
    }
}
