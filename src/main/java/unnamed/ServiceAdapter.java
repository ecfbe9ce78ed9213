package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.R;
import com.syrira.apps.data.models.eservice.Service;

import java.util.ArrayList;
import java.util.List;

/**
 * The e-service buttons of the home feed (category type 18): icon and name of each service, with a
 * "new" badge where the service says so. An enabled service opens the e-service screen; a
 * disabled one is dimmed and does nothing.
 */
public class ServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final List<Service> services = new ArrayList<>();

    public ServiceAdapter(Context context, List<Service> services) {
        this.context = context;
        if (services != null) this.services.addAll(services);
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ServiceHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_service_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ServiceHolder serviceHolder = (ServiceHolder) holder;
        Service service = services.get(position);
        serviceHolder.name.setText(service.getName() == null ? "" : service.getName());
        serviceHolder.newBadge.setVisibility(service.isNew_() ? View.VISIBLE : View.GONE);
        if (service.getImage() != null && service.getImage().length() > 0) {
            ImageLoader.load(serviceHolder.icon, service.getImage(), null);
        }
        serviceHolder.itemView.setAlpha(service.isEnabled() ? 1f : 0.4f);
        serviceHolder.itemView.setOnClickListener(v -> {
            if (!service.isEnabled() || !(context instanceof Activity)) return;
            CheckoutNavigator.openServiceActivity((Activity) context, 4158L, String.valueOf(service.getType()));   // one service, as a virtuals link opens it
        });
    }

    public static class ServiceHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name;
        public View newBadge;

        public ServiceHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.service_icon_iv);
            name = (TextView) itemView.findViewById(R.id.service_name_tv);
            newBadge = itemView.findViewById(R.id.service_new_tv);
        }
    }
}
