package unnamed;

import java.util.Comparator;

/**
 * Orders {@link PreviewSize}s by descending score against a target size,
 * using the supplied {@link ScalingStrategy} for scoring.
 */
public class ScoreComparator implements Comparator<PreviewSize> {
    public final ScalingStrategy scorer;

    public final PreviewSize target;

    public ScoreComparator(ScalingStrategy scorer, PreviewSize target) {
        this.scorer = scorer;
        this.target = target;
    }

    @Override
    public int compare(PreviewSize first, PreviewSize second) {
        float firstScore = this.scorer.score(first, this.target);
        // The arguments are swapped so that higher scores sort first; sizes scoring 0.9 and 0.4
        // put the 0.9 size first. Scores are computed on every comparison.
        return Float.compare(
                this.scorer.score(second, this.target),
                firstScore
        );
    }
}
