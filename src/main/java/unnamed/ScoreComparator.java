package unnamed;

import com.journeyapps.barcodescanner.Size;

import java.util.Comparator;

/**
 * Orders {@link Size}s by descending score against a target size,
 * using the supplied {@link ScalingStrategy} for scoring.
 */
public class ScoreComparator implements Comparator<Size> {
    public final ScalingStrategy scorer;

    public final Size target;

    public ScoreComparator(ScalingStrategy scorer, Size target) {
        this.scorer = scorer;
        this.target = target;
    }

    @Override
    public int compare(Size first, Size second) {
        float firstScore = this.scorer.score(first, this.target);
        // The arguments are swapped so that higher scores sort first; sizes scoring 0.9 and 0.4
        // put the 0.9 size first. Scores are computed on every comparison.
        return Float.compare(
                this.scorer.score(second, this.target),
                firstScore
        );
    }
}
