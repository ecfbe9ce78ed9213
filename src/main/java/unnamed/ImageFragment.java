package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.syrira.apps.R;

/**
 * One page of the gallery: the image at the url in its arguments ("urlArg"; "POSITION_ARG" is its
 * place in the gallery), shown whole, with a spinner until it has loaded.
 */
public class ImageFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gallery_image, container, false);
        ImageView image = (ImageView) view.findViewById(R.id.gallery_image_iv);
        ProgressBar loading = (ProgressBar) view.findViewById(R.id.gallery_image_loading);
        String url = getArguments() == null ? null : getArguments().getString("urlArg");
        if (url == null || url.isEmpty()) {
            loading.setVisibility(View.GONE);
            return view;
        }
        ImageLoader.load(image, url, new ImageLoadListener() {
            @Override
            public void onImageLoaded(ImageView view) {
                loading.setVisibility(View.GONE);
            }

            @Override
            public void onImageFailed(ImageView view) {
                loading.setVisibility(View.GONE);
                image.setImageResource(R.drawable.img_placeholder_mobile);
            }
        });
        return view;
    }
}
