/*
 * Shows one product's details as a scrolling list: a header with name, description and price, one
 * row per option group followed by one row per extras group, and a footer comment box. Each group
 * row inflates one child view per item. Options in groups that require exactly one choice get a
 * radio button; every other item gets a quantity picker. Each selection change goes to the
 * presenter and is mirrored in mProductItemsMap, which validateProduct checks against each group's
 * min and max. Typed comments are kept in mComments for getComments, and the keyboard action key
 * also sends them to the presenter.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.entities.IngredientDTO;
import com.ixberio.klikinapp.model.entities.OptionDTO;
import com.ixberio.klikinapp.model.entities.ProductDTO;
import com.ixberio.klikinapp.model.entities.ProductItem;
import com.ixberio.klikinapp.model.entities.ProductItemGroup;
import com.ixberio.klikinapp.mvp.presenters.ProductDetailsPresenter;
import com.ixberio.klikinapp.views.custom.NumberPicker;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows are laid out as the header at 0, the groups at 1 to n and the footer at n+1; with 3
     * groups there are 5 rows and the footer sits at 4.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;

    private Context mContext;
    private ProductDTO mProduct;
    private List<ProductItemGroup> mProductItemGroupList;
    private String mCurrency;
    private ProductDetailsPresenter mPresenter;
    /**
     * Latest text of the footer comment box, overwritten on every keystroke; null until that box
     * has changed at least once.
     */
    private String mComments;

    /**
     * For each group, the items currently selected, one list entry per unit of quantity, so an
     * item picked twice appears twice; an entry is created the first time its group row is bound.
     */
    private Map<ProductItemGroup, List<ProductItem>> mProductItemsMap = new HashMap<>();

    public ProductDetailsAdapter(Context context, ProductDTO product, String currency, ProductDetailsPresenter presenter) {
        mContext = context;
        mProduct = product;
        mCurrency = currency;
        mPresenter = presenter;

        // Option groups come first and extras after, and this list order is the order of the group
        // rows.
        mProductItemGroupList = new ArrayList<>();
        mProductItemGroupList.addAll(mProduct.getOptionGroups());
        mProductItemGroupList.addAll(mProduct.getExtras());

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.nameText.setText(mProduct.getName());
            headerViewHolder.descriptionText.setText(mProduct.getDescription());
            headerViewHolder.priceText.setText(Currency.format(mCurrency, mProduct.getPrice(), false));

        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            // Sends the comment to the presenter when the keyboard action key is used; returning
            // false leaves the default handling of that action in place.
            footerViewHolder.commentsText.setOnEditorActionListener((v, actionId, event) -> {
                mPresenter.setComments(mContext, v.getText().toString());
                return false;
            });

        } else if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // Row positions are shifted by one for the header, so position 1 shows list index 0.
            ProductItemGroup productItemGroup = mProductItemGroupList.get(position-1);
            itemViewHolder.bindGroup(productItemGroup);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the three known view types produce a holder.
        switch (viewType) {
            case TYPE_HEADER:
                View viewHeader = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_product_details_header, parent, false);
                return new HeaderViewHolder(viewHeader);
            case TYPE_ITEM:
                View viewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_product_details_group, parent, false);
                return new ItemViewHolder(viewItem);
            case TYPE_FOOTER:
                View viewFooter = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_product_details_footer, parent, false);
                return new FooterViewHolder(viewFooter);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Reads the group id string as a base-24 number and keeps its low 64 bits as the row id.
        return new BigInteger(mProductItemGroupList.get(position).getId(), 24).longValue();
    }

    @Override
    public int getItemCount() {
        // Two rows beyond the groups: the header and the footer.
        return mProductItemGroupList.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position))
            return TYPE_HEADER;
        if (isPositionFooter(position))
            return TYPE_FOOTER;

        return TYPE_ITEM;
    }

    private boolean isPositionFooter(int position) {
        return position == mProductItemGroupList.size() + 1;
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }


    /**
     * Returns true only when every group's selected count lies in its range. A count below getMin
     * fails; a count above getMax fails only when getMax is positive, so a max of 0 sets no upper
     * limit. A group whose row was never bound has no map entry and counts as 0, so a never-shown
     * group with min 1 fails. Example: with min 1 and max 3, two selections pass and four fail.
     */
    public boolean validateProduct() {
        long invalidGroupCount = Stream.of(mProductItemGroupList)
                .filter(group -> {
                    List<ProductItem> items = mProductItemsMap.get(group);
                    int count = items != null ? items.size() : 0;
                    if (count < group.getMin())
                        return true;
                    else if (count > group.getMax() && group.getMax() > 0)
                            return true;
                    else
                        return false;
                })
                .count();

        return invalidGroupCount == 0;
    }

    public String getComments() {
        return mComments;
    }


    /**
     * Holds the header row's price, name and description views, filled in by ButterKnife.bind.
     */
    protected class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.product_details_price)
        TextView priceText;
        @BindView(R.id.product_details_name)
        TextView nameText;
        @BindView(R.id.product_details_description)
        TextView descriptionText;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    protected class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.group_name)
        TextView groupName;
        @BindView(R.id.group_min)
        TextView groupMin;
        @BindView(R.id.group_max)
        TextView groupMax;
        @BindView(R.id.group_free_text)
        TextView groupFreeText;
        @BindView(R.id.group_items_layout)
        LinearLayout groupItemsList;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Rebuilds the group's child views from scratch on each bind, first removing any left from
         * an earlier bind of this recycled row. A group whose min and max are both 1 is treated as
         * select-one.
         */
        public void bindGroup(ProductItemGroup productItemGroup) {
            List<RadioButton> radioButtons = new ArrayList<>();
            boolean selectOne = productItemGroup.getMin() == 1 && productItemGroup.getMax() == 1;
            groupItemsList.removeAllViews();
            groupName.setText(productItemGroup.getName());

            // The entry must exist before updateItem or selectOneItem fetch it with get.
            if (!mProductItemsMap.containsKey(productItemGroup)) {
                mProductItemsMap.put(productItemGroup, new ArrayList<>());
            }

            for (ProductItem productItem : productItemGroup.getItems()) {
                // Inflated without a parent; it is attached to groupItemsList at the end of the
                // loop.
                View view = LayoutInflater.from(mContext).inflate(R.layout.activity_product_details_group_item, null, false);
                TextView itemName = (TextView) view.findViewById(R.id.group_item_name);
                TextView itemPrice = (TextView) view.findViewById(R.id.group_item_price);
                RadioButton itemRadioButton = (RadioButton) view.findViewById(R.id.group_item_radio);
                NumberPicker quantityPicker = (NumberPicker) view.findViewById(R.id.quantity_picker);

                itemName.setText(productItem.getName());
                itemPrice.setText(Currency.format(mCurrency, productItem.getPrice(), false));


                // Select-one groups show only the free-text line; other groups show the min and
                // max lines only when the value is positive.
                if (selectOne) {
                    groupFreeText.setText(R.string.group_select_one);
                    groupFreeText.setVisibility(View.VISIBLE);
                    groupMax.setVisibility(View.GONE);
                    groupMin.setVisibility(View.GONE);
                } else {
                    groupFreeText.setVisibility(View.GONE);

                    int min = productItemGroup.getMin();
                    if (min > 0 ) {
                        groupMin.setVisibility(View.VISIBLE);
                        groupMin.setText(String.format(mContext.getString(R.string.group_min), String.valueOf(min)));
                    } else {
                        groupMin.setVisibility(View.GONE);
                    }


                    int max = productItemGroup.getMax();
                    if (max > 0) {
                        groupMax.setVisibility(View.VISIBLE);
                        groupMax.setText(String.format(mContext.getString(R.string.group_max), String.valueOf(max)));
                    } else {
                        groupMax.setVisibility(View.GONE);
                    }
                }


                // Radio buttons are used only for option items in select-one groups; extras in
                // such groups still get a quantity picker.
                if ( selectOne && productItem instanceof OptionDTO ) {
                    itemRadioButton.setVisibility(View.VISIBLE);
                    quantityPicker.setVisibility(View.GONE);

                    radioButtons.add(itemRadioButton);
                    // The radio is checked only when the presenter reports exactly one of this
                    // option selected.
                    itemRadioButton.setChecked( mPresenter.optionCountSelected(productItem.hashCode(), productItem.getId()) == 1);

                    // Both the whole row and the radio button route to selectOneItem, which
                    // unchecks the other buttons collected for this group.
                    view.setOnClickListener(v -> selectOneItem(productItemGroup, productItem, itemRadioButton, radioButtons));
                    itemRadioButton.setOnClickListener(v -> selectOneItem(productItemGroup, productItem, itemRadioButton, radioButtons));

                } else {
                    itemRadioButton.setVisibility(View.GONE);
                    quantityPicker.setVisibility(View.VISIBLE);

                    if (productItem instanceof OptionDTO) {
                        // The picker starts from the presenter's current count, read from options
                        // or extras depending on the item's type.
                        quantityPicker.setCurrentValue(mPresenter.optionCountSelected(productItem.hashCode(), productItem.getId()));
                    } else {
                        quantityPicker.setCurrentValue(mPresenter.extrasCountSelected(productItem.hashCode(), productItem.getId()));
                    }

                    // The listener passes the new value first and the old value second.
                    quantityPicker.setOnValueChangedListener((newVal, oldVal) -> updateItem(quantityPicker, productItemGroup, productItem, newVal, oldVal));
                }

                // Old and new values are equal, so neither the add nor the remove branch runs and
                // no selection changes.
                updateItem(quantityPicker, productItemGroup, productItem, 1, 1);

                groupItemsList.addView(view);
            }
        }

        /**
         * Makes productItem the group's only selection. It checks its radio and unchecks the rest,
         * then replaces the presenter's selections for every item in the group with this one.
         * Finally it resets the group's map list to this single entry. Every item in the group is
         * cast to the clicked item's type.
         */
        private void selectOneItem(ProductItemGroup productItemGroup, ProductItem productItem, RadioButton itemRadioButton, List<RadioButton> radioButtons) {
            Stream.of(radioButtons).forEach(radioButton -> radioButton.setChecked(radioButton.equals(itemRadioButton)));
            if (productItem instanceof OptionDTO) {
                List<OptionDTO> options = Stream.of(productItemGroup.getItems()).map(item -> (OptionDTO) item).collect(Collectors.toList());
                mPresenter.removeAllOptions(options);
                mPresenter.addOption((OptionDTO) productItem);
            } else if (productItem instanceof IngredientDTO) {
                List<IngredientDTO> ingredients = Stream.of(productItemGroup.getItems()).map(item -> (IngredientDTO) item).collect(Collectors.toList());
                mPresenter.removeAllExtras(ingredients);
                mPresenter.addExtra((IngredientDTO) productItem);
            }

            mProductItemsMap.get(productItemGroup).clear();
            mProductItemsMap.get(productItemGroup).add(productItem);
        }

        /**
         * Applies one picker step to both the presenter and the map. The cap compares the whole
         * group's selected count with getMax, not this item's. With max 2 and two units already
         * chosen across the group, any further increase puts the picker back to oldVal and nothing
         * is recorded. Decreases always apply, and a step changes one list entry whatever the size
         * of the difference.
         */
        private void updateItem(NumberPicker quantityPicker, ProductItemGroup productItemGroup, ProductItem productItem, int newVal, int oldVal) {
            int count = mProductItemsMap.get(productItemGroup).size();
            if (newVal > oldVal && count >= productItemGroup.getMax() && productItemGroup.getMax() > 0) {
                quantityPicker.setCurrentValue(oldVal);
                return;
            }

            if (productItem instanceof IngredientDTO) {
                if (newVal > oldVal) {
                    mPresenter.addExtra((IngredientDTO) productItem);
                    mProductItemsMap.get(productItemGroup).add(productItem);
                } else if (newVal < oldVal) {
                    mPresenter.removeExtra((IngredientDTO) productItem);
                    // remove(Object) drops only one occurrence, so one unit of the item is taken
                    // off.
                    mProductItemsMap.get(productItemGroup).remove(productItem);
                }
            } else if (productItem instanceof OptionDTO) {
                if (newVal > oldVal) {
                    mPresenter.addOption((OptionDTO) productItem);
                    mProductItemsMap.get(productItemGroup).add(productItem);
                } else if (newVal < oldVal) {
                    mPresenter.removeOption((OptionDTO) productItem);
                    mProductItemsMap.get(productItemGroup).remove(productItem);
                }
            }
        }
    }

    /**
     * Holds the footer's comment box; the comments typed there feed mComments and, on the action
     * key, the presenter.
     */
    protected class FooterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.product_details_comments)
        EditText commentsText;


        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Every text change overwrites mComments, so getComments returns the box's contents
            // even if the action key was never pressed.
            commentsText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    mComments = s.toString();
                }

                @Override
                public void afterTextChanged(Editable s) {}
            });

        }

    }
}
