/*
 * Shows a dialog for finding a store, either by keyword or by walking down spinners for province,
 * city, district and village. showStoreSearch builds the view and starts loading provinces, using
 * the list cached in DetailsSingleton or fetching it through LocationController. Each region
 * response refills its spinner with a prompt entry first, enables it and attaches a selection
 * listener that holds the stored callback. searchStores sends a FindStoreRequest with this dialog
 * as the ApiCallback. onSuccess then shows the stores or a not-found dialog, and the other
 * callbacks show ConnectionErrorDialog messages anchored to the result list, including errors
 * forwarded from the region loads.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.syrira.apps.Syrira;
import com.syrira.apps.R;
import com.syrira.apps.data.models.request.FindStoreRequest;
import com.syrira.apps.data.models.response.ErrorReturnBody;
import com.syrira.apps.data.models.response.GetRegionResponse;
import com.syrira.apps.data.models.response.checkout.FindStoreResponse;
import com.syrira.apps.data.models.v2.DetailsSingleton;
import com.syrira.apps.data.models.v2.RegionCityModel;
import com.syrira.apps.data.models.v2.RegionSubDistrictModel;
import com.syrira.apps.data.models.v2.RegionVillagesModel;
import com.syrira.apps.data.models.v4.RegionProvince;
import com.syrira.apps.data.models.v4.StoreModelV4;
import com.syrira.apps.data.remote.controller.LocationController;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class StoreSearchDialog implements ApiCallback, CityResponseListener {

    public Spinner provinceSpinner, citySpinner, districtSpinner, villageSpinner;
    public EditText txtKeyword;

    public Context context;
    public LayoutInflater inflater;

    /**
     * These defaults stand until showStoreSearch sets orderNo and logisticName; searchStores
     * copies all three into every request.
     */
    public String email = "";
    public String logisticName = "KD";
    public String orderNo = "";
    public String keyword = "";
    public String kelurahanId = "";

    public List<RegionProvince> provinces;
    public List<RegionCityModel> cities;
    public List<RegionSubDistrictModel> districts;
    public List<RegionVillagesModel> villages;

    /**
     * Index 0 of each list is the "select" prompt, so spinner position i maps to model i-1. For
     * example, provinces [A, B] give names [prompt, A, B], and position 2 is provinces.get(1).
     */
    public List<String> provinceNames, cityNames, districtNames, villageNames;
    /**
     * Kept as fields so that asynchronous responses know which listener to attach once their data
     * arrives.
     */
    public StoreSelectionListener provinceCallback, cityCallback, districtCallback, villageCallback, storeCallback;

    public Resources resources;
    public ImageView toggleIcon;
    public LinearLayout searchPanel, resultPanel;
    public ListView resultList;
    public StoreModelV4 selectedStore;
    public int selectedIndex;

    public AlertDialog dialog;

    /**
     * An Activity is required so that the alert and error dialogs have a window to attach to.
     */
    public StoreSearchDialog(Activity context, String email){
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.email = email;
        resources = context.getResources();
    }

    /**
     * Each call inflates a new layout and resets every spinner, so state from an earlier search
     * does not carry over. storeCallback goes straight to the pick button's listener.
     */
    public void showStoreSearch(String orderNo, String logisticName,
                                final StoreSelectionListener storeCallback){
        this.orderNo = orderNo;
        this.logisticName = logisticName;

        View mainLayout = inflater
                .inflate(R.layout.layout_pub_storesearch, null);
        ImageView close = (ImageView) mainLayout.findViewById(R.id.ss_close);
        searchPanel = (LinearLayout) mainLayout.findViewById(R.id.ss_search);

        provinceSpinner = (Spinner) mainLayout.findViewById(R.id.ss_spin_province);
        citySpinner = (Spinner) mainLayout.findViewById(R.id.ss_spin_city);
        districtSpinner = (Spinner) mainLayout.findViewById(R.id.ss_spin_region);
        villageSpinner = (Spinner) mainLayout.findViewById(R.id.ss_spin_village);
        txtKeyword = (EditText) mainLayout.findViewById(R.id.ss_keyword);
        Button submit = (Button) mainLayout.findViewById(R.id.ss_submit);
        toggleIcon = (ImageView) mainLayout.findViewById(R.id.ss_toggle);
        resultPanel = (LinearLayout) mainLayout.findViewById(R.id.ss_result);

        resultList = (ListView) mainLayout.findViewById(R.id.ss_list);
        TextView btnPick = (TextView) mainLayout.findViewById(R.id.ss_pick);

        close.setOnClickListener(new StoreSearchCloseListener(this));
        toggleIcon.setOnClickListener(new StoreSearchToggleListener(this));
        submit.setOnClickListener(new StoreSearchSubmitListener(this));
        btnPick.setOnClickListener(new StorePickListener(this, storeCallback));

        // Fresh lists holding only the prompt give each spinner a placeholder before any data
        // arrives.
        provinceNames = new ArrayList<String>();
        provinceNames.add(resources.getString(R.string.act_province_select));
        cityNames = new ArrayList<String>();
        cityNames.add(resources.getString(R.string.act_city_select));
        districtNames = new ArrayList<String>();
        districtNames.add(resources.getString(R.string.act_district_select));
        villageNames = new ArrayList<String>();
        villageNames.add(resources.getString(R.string.act_village_select));

        provinceSpinner.setAdapter(createAdapter(provinceNames));
        citySpinner.setAdapter(createAdapter(cityNames));
        districtSpinner.setAdapter(createAdapter(districtNames));
        villageSpinner.setAdapter(createAdapter(villageNames));

        // All four spinners stay disabled until their own data arrives; only the province load
        // starts here.
        provinceSpinner.setEnabled(false);
        citySpinner.setEnabled(false);
        districtSpinner.setEnabled(false);
        villageSpinner.setEnabled(false);
        loadProvinces(new ProvinceSelectionCallback(this));

        AlertDialogBuilder builder = AlertDialogBuilder.create(context, true);
        builder.setView(mainLayout);
        builder.show();
        // The shown AlertDialog is kept so that other listeners can dismiss it.
        dialog = builder.dialog;
    }

    /********************* LOCATION CONTROLLER *********************/

    public final void loadProvinces(StoreSelectionListener callback){
        // Has three branches. With no cache, it stores the callback and fetches. With a non-empty
        // cache, it fills the spinner. With an empty cache, it fetches again. The province cache
        // is a process-wide singleton shared by every dialog.
        if (DetailsSingleton.getInstance().provinces == null){
            this.provinceCallback = callback;
            getLocationController().getProvinces(provinceResponse);
        } else if(DetailsSingleton.getInstance().provinces.size() > 0){
            provinces = DetailsSingleton.getInstance().provinces;
            provinceSpinner.setEnabled(true);
            provinceNames = new ArrayList<>();
            provinceNames.add(resources.getString(R.string.act_province_select));
            for (RegionProvince province : provinces) {
                provinceNames.add(province.getProvinceName());
            }
            provinceSpinner.setAdapter(createAdapter(provinceNames));
            // The listener is attached after the adapter so that it works on the rebuilt name
            // list.
            provinceSpinner.setOnItemSelectedListener(new ProvinceSelectedListener(this, callback));
        } else {
            this.provinceCallback = callback;
            getLocationController().getProvinces(provinceResponse);
        }
    }

    @Override
    public void onCityResponse(String selectedPos, GetRegionResponse returnBody) {
        // Fills the city spinner from the regency list and attaches a listener that holds
        // cityCallback.
        this.cities = returnBody.getDataRegency();
        StoreSelectionListener callback = cityCallback;
        citySpinner.setEnabled(true);
        cityNames = new ArrayList<>();
        cityNames.add(resources.getString(R.string.act_city_select));
        for (RegionCityModel city : cities) {
            cityNames.add(city.getRegencyName());
        }
        citySpinner.setAdapter(createAdapter(cityNames));
        citySpinner.setOnItemSelectedListener(new CitySelectedListener(this, callback));
    }

    public final ArrayAdapter<String> createAdapter(List<String> stringArray) {
        List<String> strings = new ArrayList<>();
        // A null list gives an empty spinner instead of failing.
        if (stringArray != null) {
            strings = stringArray;
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                context, R.layout.layout_product_detail_option_spinner, strings);
        adapter.setDropDownViewResource(R.layout.layout_product_detail_option_spinner_dropdown);
        return adapter;
    }

    public final LocationController getLocationController() {
        return Syrira.getInstance().getLocationController();
    }

    /**
     * Errors are forwarded to the dialog's own handlers, so region loads and store searches show
     * the same messages.
     */
    public ApiCallback<GetRegionResponse> provinceResponse = new ApiCallback<GetRegionResponse>() {
        @Override
        public void onSuccess(GetRegionResponse returnbody) {
            // Writes the shared cache first so the following loadProvinces takes the non-empty
            // branch; an empty list does not call loadProvinces again.
            DetailsSingleton.instance.provinces = returnbody.getDataProvince();
            if (DetailsSingleton.instance.provinces != null
                    && DetailsSingleton.instance.provinces.size() > 0) {
                loadProvinces(provinceCallback);
            }
        }

        @Override
        public void onFailure(Throwable e) {
            StoreSearchDialog.this.onFailure(e);
        }

        @Override
        public void onDone() {

        }

        @Override
        public void onNullResponse() {
            StoreSearchDialog.this.onNullResponse();
        }

        @Override
        public void onResponseNotSuccessful(String errorBody) {
            StoreSearchDialog.this.onResponseNotSuccessful(errorBody);
        }

        @Override
        public void onNetNotConnected() {
            StoreSearchDialog.this.onNetNotConnected();
        }
    };

    public ApiCallback<GetRegionResponse> districtResponse
            = new ApiCallback<GetRegionResponse>() {
        @Override
        public void onSuccess(GetRegionResponse returnbody) {
            // Follows the same pattern as the city response: prompt first, then names in response
            // order, then enabling and attaching the listener with districtCallback.
            districts = returnbody.getKecamatan();
            StoreSelectionListener callback = districtCallback;
            districtSpinner.setEnabled(true);
            districtNames = new ArrayList<>();
            districtNames.add(resources.getString(R.string.act_district_select));
            for (RegionSubDistrictModel district : districts) {
                districtNames.add(district.getSubdistrictName());
            }
            districtSpinner.setAdapter(createAdapter(districtNames));
            districtSpinner.setOnItemSelectedListener(new DistrictSelectedListener(StoreSearchDialog.this, callback));
        }

        @Override
        public void onFailure(Throwable e) {
            StoreSearchDialog.this.onFailure(e);
        }

        @Override
        public void onDone() {

        }

        @Override
        public void onNullResponse() {
            StoreSearchDialog.this.onNullResponse();
        }

        @Override
        public void onResponseNotSuccessful(String errorBody) {
            StoreSearchDialog.this.onResponseNotSuccessful(errorBody);
        }

        @Override
        public void onNetNotConnected() {
            StoreSearchDialog.this.onNetNotConnected();
        }
    };

    public ApiCallback<GetRegionResponse> villageResponse
            = new ApiCallback<GetRegionResponse>() {
        @Override
        public void onSuccess(GetRegionResponse returnbody) {
            // Follows the same pattern for villages, with villageCallback.
            villages = returnbody.getDataVillages();
            StoreSelectionListener callback = villageCallback;
            villageSpinner.setEnabled(true);
            villageNames = new ArrayList<>();
            villageNames.add(resources.getString(R.string.act_village_select));
            for (RegionVillagesModel village : villages) {
                villageNames.add(village.getVillageName());
            }
            villageSpinner.setAdapter(createAdapter(villageNames));
            villageSpinner.setOnItemSelectedListener(new VillageSelectedListener(StoreSearchDialog.this, callback));
        }

        @Override
        public void onFailure(Throwable e) {
            StoreSearchDialog.this.onFailure(e);
        }

        @Override
        public void onDone() {

        }

        @Override
        public void onNullResponse() {
            StoreSearchDialog.this.onNullResponse();
        }

        @Override
        public void onResponseNotSuccessful(String errorBody) {
            StoreSearchDialog.this.onResponseNotSuccessful(errorBody);
        }

        @Override
        public void onNetNotConnected() {
            StoreSearchDialog.this.onNetNotConnected();
        }
    };

    /********************* STORE RETRIEVER *********************/

    public static void searchStores(StoreSearchDialog fragment, String type,
                                    String value, StoreSelectionListener callback) {
        // storeCallback is replaced even when type matches neither branch, and in that case no
        // request is sent.
        fragment.storeCallback = callback;
        // type = name, kelurahan
        FindStoreRequest request = new FindStoreRequest();
        request.setLogisticName(fragment.logisticName);
        request.setOrderNo(fragment.orderNo);
        request.setEmail(fragment.email);
        // The match ignores case, so "Name" and "NAME" both search by keyword.
        if (type.equalsIgnoreCase("name")){
            request.setKeyword(value);
            Syrira.getInstance().getFindStoreController().findStoreByKeyword(request, fragment);
        } else if (type.equalsIgnoreCase("kelurahan")){
            // The value must be a decimal number; anything else makes Long.parseLong throw
            // NumberFormatException before any request is sent.
            request.setKelurahanId(Long.parseLong(value));
            Syrira.getInstance().getFindStoreController().findStoreByKelurahan(request, fragment);
        }
    }

    @Override
    public void onSuccess(Object storeResponse) {
        // Assumes every successful result here is a FindStoreResponse, since this dialog is the
        // callback for both kinds of store search.
        List<StoreModelV4> stores = ((FindStoreResponse) storeResponse).getStores();
        final StoreSelectionListener callback = storeCallback;

        // Iterator.remove deletes in place without a ConcurrentModificationException, and it
        // changes the list returned by the response.
        for (Iterator<StoreModelV4> iterator = stores.iterator(); iterator.hasNext();){
            if (iterator.next().getId() == null){
                iterator.remove();
            }
        }
        // Entries without an id are dropped before the size check, so a list of only id-less
        // stores shows the not-found dialog.
        if (stores.size() > 0) {
            // Makes the results visible, collapses the search form, shows the down arrow and binds
            // the filtered list with the pick callback.
            toggleIcon.setVisibility(View.VISIBLE);
            resultPanel.setVisibility(View.VISIBLE);
            AppUtils.collapseView(searchPanel);
            AppUtils.expandView(resultPanel);
            toggleIcon.setImageResource(R.drawable.ic_arrows_down);
            StoreListAdapter adapter = new StoreListAdapter(stores, callback);
            resultList.setAdapter(adapter);
        } else {
            AlertDialogBuilder notFound = AlertDialogBuilder.create(context, true);
            notFound.setTitleAndMessage(null, resources.getString(R.string.warning_tidak_ada_toko));

            String yes = resources.getString(R.string.ya);
            // The only button on the not-found dialog is the positive one, with
            // NoStoreDialogListener.
            NoStoreDialogListener yesListener = new NoStoreDialogListener(this);
            notFound.builder.setPositiveButton(yes, yesListener);
            notFound.show();
        }
    }

    @Override
    public void onFailure(Throwable t) {
        // Shows the generic server-problem text whatever the throwable is.
        ConnectionErrorDialog fError = new ConnectionErrorDialog(context);
        fError.parentView = resultList;
        String connectionError = resources.getString(R.string.problem_with_server);
        String ok = resources.getString(R.string.ok);
        fError.message = (connectionError);
        fError.actionText = (ok);
        fError.show();
    }

    @Override
    public void onDone() {
    }

    @Override
    public void onNullResponse() {
        ConnectionErrorDialog fError = new ConnectionErrorDialog(context);
        fError.parentView = resultList;
        String connectionError = resources.getString(R.string.problem_with_server);
        String ok = resources.getString(R.string.ok);
        fError.message = (connectionError);
        fError.actionText = (ok);
        fError.show();
    }

    @Override
    public void onResponseNotSuccessful(String errorBody) {
        try {
            // If parsing succeeds and the message is non-empty, the server's message is shown. A
            // null result or an empty message shows nothing. A parse failure, or a null message
            // that throws on length(), falls into the catch and shows the generic text.
            ErrorReturnBody errRB = new GsonHelper().fromJson(errorBody, ErrorReturnBody.class);
            if (errRB != null) {
                if (errRB.getMessage().length() > 0) {
                    ConnectionErrorDialog fError = new ConnectionErrorDialog(context);
                    fError.parentView = resultList;
                    String connectionError = errRB.getMessage();
                    String ok = resources.getString(R.string.ok);
                    fError.message = (connectionError);
                    fError.actionText = (ok);
                    fError.show();
                }
            }
        } catch (Exception justInCase) {
            ConnectionErrorDialog fError = new ConnectionErrorDialog(context);
            fError.parentView = resultList;
            String connectionError = resources.getString(R.string.problem_with_server);
            String ok = resources.getString(R.string.ok);
            fError.message = (connectionError);
            fError.actionText = (ok);
            fError.show();
        }
    }

    @Override
    public void onNetNotConnected() {
        // Anchored to resultList like the other error dialogs, with the no-connection text.
        ConnectionErrorDialog fError = new ConnectionErrorDialog(context);
        fError.parentView = resultList;
        String ok = resources.getString(R.string.ok);
        String noServer = resources.getString(R.string.no_inet_connection);
        fError.message = noServer;
        fError.actionText = ok;
        fError.show();
    }
}
