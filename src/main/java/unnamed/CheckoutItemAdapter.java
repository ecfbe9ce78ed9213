/*
 * Renders a checkout screen as a RecyclerView of mixed rows, each backed by a PontaConfig in items
 * whose type.code picks the row kind. onCreateViewHolder maps that code to one of four data-bound
 * layouts, or to an empty spacer for any other code or when creating the row fails.
 * onBindViewHolder hands the row's PontaConfig to its holder. For seller, ponta and submit rows it
 * also stores the holder's refreshCallback in the config's sheet field, so the config can later
 * redraw just that row. The three listener fields are read only when holders are created, so they
 * must be set before the list is first laid out.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.DataBindingUtil;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.R;
import com.syrira.apps.data.listeners.ActionListener;
import com.syrira.apps.data.local.CheckoutSellerItem;

import java.util.ArrayList;
import java.util.List;

public final class CheckoutItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced by the parent's context on every onCreateViewHolder call and null before the first
     * one; each holder keeps the context it was built with.
     */
    public Context context;
    /**
     * Row source read by getItemCount, getItemViewType and onBindViewHolder; the adapter never
     * notifies itself, so whoever changes this list must call a notify method.
     */
    public final List<PontaConfig> items = new ArrayList<>();
    /**
     * The three listeners are copied into holders at construction; assigning a new one later does
     * not reach holders that already exist.
     */
    public ActionListener.SellerItemListener<? super CheckoutSellerItem> sellerItemListener;
    public View.OnClickListener pontaClickListener;
    public View.OnClickListener submitClickListener;

    /**
     * Blank row used for unmatched view types and for any failure while creating a row; with a
     * null binding or root it falls back to a new empty View made from the context.
     */
    public static final class SpaceViewHolder extends RecyclerView.ViewHolder {
        public SpaceViewHolder(ViewDataBinding binding, Context context) {
            super(binding == null || binding.getRoot() == null ? new View(context) : binding.getRoot());
            Intrinsics.checkNotNullParameter(context, "context");
        }
    }

    /**
     * Shows one seller block; model is set by onBindViewHolder, and refreshCallback lets the bound
     * PontaConfig rebuild the row by calling bind again.
     */
    public static final class SellerViewHolder extends RecyclerView.ViewHolder {
        public final Context context;
        public ProductCardBinding binding;
        public ActionListener.SellerItemListener<? super CheckoutSellerItem> listener;
        public CheckoutSellerViewModel viewModel;
        public PontaConfig model;
        public final RefreshCallback refreshCallback;

        public SellerViewHolder(Context context, ProductCardBinding binding, ActionListener.SellerItemListener<? super CheckoutSellerItem> listener) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(binding, "binding");
            // Built once per holder. When the holder is recycled, the earlier model's sheet still
            // refers to this callback, and calling it rebinds whatever model the holder holds at
            // that moment.
            this.refreshCallback = new RefreshCallback() {
                @Override 
                public final void refresh() {
                    SellerViewHolder.this.bind();
                }
            };
            this.context = context;
            this.binding = binding;
            this.listener = listener;
        }

        /**
         * Throws an uninitialized-property exception if model was never set. A null sellerItem
         * returns early and leaves the previous bindings on screen. Otherwise every call builds a
         * fresh CheckoutSellerViewModel, gives it to the seller item through setViewModel so the
         * item refers to the current view model, and binds it to the layout.
         */
        public final void bind() {
            PontaConfig pontaConfig = this.model;
            if (pontaConfig == null) {
                Intrinsics.throwUninitializedPropertyAccessException("model");
                throw null;
            }
            CheckoutSellerItem checkoutSellerItem = pontaConfig.sellerItem;
            if (checkoutSellerItem == null) {
                return;
            }
            PontaConfig pontaConfig2 = this.model;
            if (pontaConfig2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("model");
                throw null;
            }
            CheckoutSellerItem sellerItem = pontaConfig2.sellerItem;
            Intrinsics.checkNotNull(sellerItem);
            this.viewModel = new CheckoutSellerViewModel(this.context, this.binding, sellerItem, this.listener);
            PontaConfig pontaConfig3 = this.model;
            if (pontaConfig3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("model");
                throw null;
            }
            CheckoutSellerItem checkoutSellerItem2 = pontaConfig3.sellerItem;
            Intrinsics.checkNotNull(checkoutSellerItem2);
            CheckoutSellerViewModel checkoutSellerViewModel = this.viewModel;
            if (checkoutSellerViewModel != null) {
                checkoutSellerItem2.setViewModel(checkoutSellerViewModel);
                CheckoutSellerViewModel checkoutSellerViewModel2 = this.viewModel;
                if (checkoutSellerViewModel2 != null) {
                    // executePendingBindings applies the new variable at once instead of on the
                    // next frame, so the row is measured and drawn with the current data.
                    this.binding.setVariable(6, checkoutSellerViewModel2);
                    this.binding.executePendingBindings();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    /**
     * Summary rows get no refresh callback; their SummaryViewModel is rebuilt from the PontaConfig
     * only when the row is bound again.
     */
    public static final class SummaryViewHolder extends RecyclerView.ViewHolder {
        public final Context context;
        public SummaryBinding binding;
        public SummaryViewModel viewModel;

        public SummaryViewHolder(Context context, SummaryBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.context = context;
            this.binding = binding;
        }
    }

    public static final class PontaViewHolder extends RecyclerView.ViewHolder {
        public final Context context;
        public ProductReviewBinding binding;
        public View.OnClickListener listener;
        public PontaSectionModel viewModel;
        public PontaConfig model;
        public final RefreshCallback refreshCallback;

        public PontaViewHolder(Context context, ProductReviewBinding binding, View.OnClickListener listener) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(binding, "binding");
            // Refresh only pushes the model's current notice into the existing view model instead
            // of rebuilding it, and throws if called before a bind has set both viewModel and
            // model.
            this.refreshCallback = new RefreshCallback() {
                @Override 
                public final void refresh() {
                    PontaSectionModel pontaSectionModel = PontaViewHolder.this.viewModel;
                    if (pontaSectionModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    PontaViewHolder pontaViewHolder = PontaViewHolder.this;
                    PontaConfig pontaConfig = pontaViewHolder.model;
                    if (pontaConfig != null) {
                        pontaSectionModel.setNotice(pontaConfig.notice);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("model");
                        throw null;
                    }
                }
            };
            this.context = context;
            this.binding = binding;
            this.listener = listener;
        }
    }

    public static final class SubmitViewHolder extends RecyclerView.ViewHolder {
        public SubmitBinding binding;
        public View.OnClickListener listener;
        public PontaConfig model;
        public final RefreshCallback refreshCallback;

        public SubmitViewHolder(Context context, SubmitBinding binding, View.OnClickListener listener) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(binding, "binding");
            // Refresh re-reads expanded so the pay button's enabled state follows the bound model
            // without a full rebind.
            this.refreshCallback = new RefreshCallback() {
                @Override 
                public final void refresh() {
                    PontaConfig pontaConfig = SubmitViewHolder.this.model;
                    if (pontaConfig == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("model");
                        throw null;
                    }
                    Button button = SubmitViewHolder.this.binding.payBt;
                    Intrinsics.checkNotNullExpressionValue(button, "binding.payBt");
                    button.setEnabled(pontaConfig.expanded);
                }
            };
            this.binding = binding;
            this.listener = listener;
            // Attached once per holder; the listener field is read at click time, so a null
            // listener makes taps do nothing.
            this.binding.payBt.setOnClickListener(new View.OnClickListener() {
                @Override 
                public final void onClick(View view) {
                    View.OnClickListener onClickListener = SubmitViewHolder.this.listener;
                    if (onClickListener != null) {
                        onClickListener.onClick(view);
                    }
                }
            });
        }
    }

    @Override 
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * A position outside items returns 0 instead of throwing; onCreateViewHolder then creates
     * whichever row type has code 0, or a spacer if none does.
     */
    @Override 
    public int getItemViewType(int position) {
        try {
            return this.items.get(position).type.code;
        } catch (IndexOutOfBoundsException e) {
            return 0;
        }
    }

    /**
     * Dispatches on the holder's class, not on the view type. Each branch reads items at the same
     * position, so the list must not have shrunk since getItemCount was reported. SpaceViewHolder
     * matches no branch and is left unbound.
     */
    @Override 
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof SellerViewHolder) {
            SellerViewHolder sellerViewHolder = (SellerViewHolder) holder;
            PontaConfig model = this.items.get(position);
            Intrinsics.checkNotNullParameter(model, "model");
            sellerViewHolder.model = model;
            // Linking the config to this holder's callback lets later changes to the config redraw
            // only this row.
            model.sheet = sellerViewHolder.refreshCallback;
            sellerViewHolder.bind();
        } else if (holder instanceof SummaryViewHolder) {
            SummaryViewHolder summaryViewHolder = (SummaryViewHolder) holder;
            PontaConfig model2 = this.items.get(position);
            Intrinsics.checkNotNullParameter(model2, "model");
            // A new SummaryViewModel is built on every bind, so no state carries over when a
            // holder is recycled to another position.
            summaryViewHolder.viewModel = new SummaryViewModel(summaryViewHolder.context, model2, summaryViewHolder.binding);
            SummaryBinding summaryBinding = summaryViewHolder.binding;
            SummaryViewModel summaryViewModel = summaryViewHolder.viewModel;
            summaryBinding.setVariable(6, summaryViewModel);
            summaryViewHolder.binding.executePendingBindings();
        } else if (holder instanceof PontaViewHolder) {
            PontaViewHolder pontaViewHolder = (PontaViewHolder) holder;
            PontaConfig model3 = this.items.get(position);
            Intrinsics.checkNotNullParameter(model3, "model");
            pontaViewHolder.model = model3;
            model3.sheet = pontaViewHolder.refreshCallback;
            // The section view model is rebuilt on every bind and given the notice before it is
            // bound to the layout.
            pontaViewHolder.viewModel = new PontaSectionModel(pontaViewHolder.context, pontaViewHolder.listener);
            pontaViewHolder.viewModel.setNotice(model3.notice);
            ProductReviewBinding productReviewBinding = pontaViewHolder.binding;
            PontaSectionModel pontaSectionModel = pontaViewHolder.viewModel;
            if (pontaSectionModel != null) {
                productReviewBinding.setVariable(6, pontaSectionModel);
                pontaViewHolder.binding.executePendingBindings();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        } else if (holder instanceof SubmitViewHolder) {
            SubmitViewHolder submitViewHolder = (SubmitViewHolder) holder;
            PontaConfig model4 = this.items.get(position);
            Intrinsics.checkNotNullParameter(model4, "model");
            submitViewHolder.model = model4;
            model4.sheet = submitViewHolder.refreshCallback;
            Button button = submitViewHolder.binding.payBt;
            Intrinsics.checkNotNullExpressionValue(button, "binding.payBt");
            // Uses the same rule as the submit refresh callback: expanded decides whether the pay
            // button accepts taps.
            button.setEnabled(model4.expanded);
        }
    }

    /**
     * Each known RowType code inflates its own layout and casts it to the matching binding class.
     * Any exception inside the try, such as a failed inflate or a cast to the wrong binding class,
     * is caught and replaced by an empty SpaceViewHolder, so a broken row shows as blank instead
     * of crashing the list.
     */
    @Override 
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        // Overwritten on every call, so all holders created after this point use this parent's
        // context.
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        try {
            if (viewType == PontaConfig.RowType.SELLER.code) {
                if (this.context != null) {
                    ViewDataBinding inflatedSeller = DataBindingUtil.inflate(inflater, R.layout.sub_checkout_seller_item, parent, false);
                    Intrinsics.checkNotNullExpressionValue(inflatedSeller, "DataBindingUtil.inflate(\u2026ller_item, parent, false)");
                    ProductCardBinding productCardBinding = (ProductCardBinding) inflatedSeller;
                    return new SellerViewHolder(this.context, productCardBinding, this.sellerItemListener);
                }
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            } else if (viewType == PontaConfig.RowType.SUMMARY.code) {
                if (this.context != null) {
                    ViewDataBinding inflatedSummary = DataBindingUtil.inflate(inflater, R.layout.sub_ck_summary, parent, false);
                    Intrinsics.checkNotNullExpressionValue(inflatedSummary, "DataBindingUtil.inflate(\u2026k_summary, parent, false)");
                    return new SummaryViewHolder(this.context, (SummaryBinding) inflatedSummary);
                }
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            } else if (viewType == PontaConfig.RowType.PONTA.code) {
                if (this.context != null) {
                    ViewDataBinding inflatedPonta = DataBindingUtil.inflate(inflater, R.layout.sub_ck_ponta, parent, false);
                    Intrinsics.checkNotNullExpressionValue(inflatedPonta, "DataBindingUtil.inflate(\u2026_ck_ponta, parent, false)");
                    ProductReviewBinding productReviewBinding = (ProductReviewBinding) inflatedPonta;
                    return new PontaViewHolder(this.context, productReviewBinding, this.pontaClickListener);
                }
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            } else if (viewType == PontaConfig.RowType.SUBMIT.code) {
                if (this.context != null) {
                    ViewDataBinding inflatedSubmit = DataBindingUtil.inflate(inflater, R.layout.sub_ck_submit, parent, false);
                    Intrinsics.checkNotNullExpressionValue(inflatedSubmit, "DataBindingUtil.inflate(\u2026ck_submit, parent, false)");
                    SubmitBinding submitBinding = (SubmitBinding) inflatedSubmit;
                    return new SubmitViewHolder(this.context, submitBinding, this.submitClickListener);
                }
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            } else {
                // Codes that match none of the four row types fall through to the spacer layout.
                ViewDataBinding spaceBinding = DataBindingUtil.inflate(inflater, R.layout.sub_ck_space, parent, false);
                if (this.context != null) {
                    return new SpaceViewHolder(spaceBinding, this.context);
                }
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
        } catch (Exception exception) {
            // Passing null makes SpaceViewHolder build a bare View from the context instead of
            // using an inflated layout.
            if (this.context != null) {
                return new SpaceViewHolder(null, this.context);
            }
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
    }
}
