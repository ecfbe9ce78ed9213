package unnamed;

import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

    /**
     * Animation property that reads and writes an ImageView's image matrix so that the matrix can
     * be animated.
     */
    public class MatrixProperty extends Property {

        public final Matrix matrix = new Matrix();

        public MatrixProperty() {
            super(Matrix.class, "imageMatrixProperty");
        }

        @Override
        public Object get(Object object) {
            ImageView imageView = (ImageView) object;
            // Every get copies into this one Matrix and returns it, so each call overwrites the
            // previous result. Callers that keep a value must copy it.
            matrix.set(imageView.getImageMatrix());
            return matrix;
        }

        @Override
        public void set(Object object, Object value) {
            ImageView imageView = (ImageView) object;
            imageView.setImageMatrix((Matrix) value);
        }
    }
