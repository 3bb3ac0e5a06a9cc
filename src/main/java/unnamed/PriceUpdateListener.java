package unnamed;

import cn.zhui.client2365032.view.WeShopDetailPageView;

public final class PriceUpdateListener implements OnQuantityChangeListener {
	private WeShopDetailPageView detailView;

	public PriceUpdateListener(WeShopDetailPageView detailView) {
		this.detailView = detailView;
	}

	/**
	 * The quantity passed is ignored; it is read from the view. For example, 3 × 12.5 shows as
	 * the symbol followed by "37.50".
	 */
	@Override
	public final void onQuantityChanged(int quantity) {
		WeShopDetailPageView.getPriceText(this.detailView)
				.setText(
						WeShopDetailPageView.getDetail(this.detailView).product.priceInfo.currencySymbol
								+ String.format(
										"%.2f",
										Double.valueOf(WeShopDetailPageView
												.getQuantityView(this.detailView)
												.getQuantity()
												* WeShopDetailPageView
														.getUnitPrice(this.detailView))));
	}
}
