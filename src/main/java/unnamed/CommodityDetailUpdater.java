/*
 * Fills a commodity detail page from one ProductDetail when run. It first stores the promo,
 * shipping, image, badge, gallery and thumbnail data on the page view. When a product is present,
 * it then sets each text, button, section and image and attaches click listeners. The album,
 * promo, shipping, badge, gallery and share listeners keep a reference to this updater and read
 * the page view's stored values or this detail when clicked. The page's content view is shown at
 * the end in every case.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.view.CommodityDetailPageView;

public final class CommodityDetailUpdater implements Runnable
{
	public CommodityDetailUpdater(CommodityDetailPageView pageView,
			ProductDetail detail, Activity activity)
	{
		this.pageView = pageView;
		this.detail = detail;
		this.activity = activity;
	}

	/**
	 * Read directly by the click listeners in this package through their owner reference.
	 */
	final CommodityDetailPageView pageView;
	final ProductDetail detail;
	final Activity activity;

	public final void run()
	{
		// A null detail skips all filling and only shows the content view.
		if (detail != null)
		{
			// These values must be stored before the widget code below, which reads them back from
			// the page view, as ThumbnailAdapter also does; a null product stores null for the
			// promo action and image URLs.
			CommodityDetailPageView.setPromoAction(pageView, detail.product == null ? null : detail.product.promoAction);
			CommodityDetailPageView.setShippingAction(pageView, detail.shipping.action);
			CommodityDetailPageView.setImageUrls(pageView, detail.product == null ? null : detail.product.imageUrls);
			CommodityDetailPageView.setBadgeAction(pageView, detail.badge.action);
			CommodityDetailPageView.setGalleryAction(pageView, detail.gallery.action);
			CommodityDetailPageView.setThumbnails(pageView, detail.thumbnails);
			if (detail.product != null)
			{
				// An empty first URL leaves the main image untouched, with no size change and no
				// album listener.
				if (!CommodityDetailPageView.getImageUrls(pageView)[0].equals(""))
				{
					// The square side is 95% of the screen width, multiplied before dividing to
					// keep integer precision: width 1080 gives 95*1080/100 = 1026, and 1079 gives
					// 102505/100 = 1025.
					int side = 95 * CommodityDetailPageView.getActivity(pageView).screenWidth / 100;
					CommodityDetailPageView.getMainImage(pageView).getLayoutParams().width = side;
					CommodityDetailPageView.getMainImage(pageView).getLayoutParams().height = side;
					// Asks PageLoader.getImageUrl for an image of that size and passes the
					// activity's default image to the loader.
					CommodityDetailPageView.getActivity(pageView).imageLoader.displayImage(activity,
							PageLoader.getImageUrl(activity,
									CommodityDetailPageView.getImageUrls(pageView)[0], side, side),
							CommodityDetailPageView.getMainImage(pageView),
							CommodityDetailPageView.getActivity(pageView).defaultImage, 0, 0, null, 0);
					CommodityDetailPageView.getMainImage(pageView).setOnClickListener(new AlbumClickListener(this));
				}
				// An empty title, subtitle or price leaves the old text in place, while the
				// optional fields below are hidden when empty.
				if (!detail.product.title.equals(""))
					CommodityDetailPageView.getTitleText(pageView).setText(detail.product.title);
				if (!detail.product.subtitle.equals(""))
					CommodityDetailPageView.getSubtitleText(pageView).setText(detail.product.subtitle);
				if (!detail.product.price.equals(""))
					CommodityDetailPageView.getPriceText(pageView).setText(detail.product.price);
				if (!detail.product.originalPrice.equals(""))
				{
					CommodityDetailPageView.getOriginalPriceText(pageView).setVisibility(View.VISIBLE);
					CommodityDetailPageView.getOriginalPriceText(pageView).setText(detail.product.originalPrice);
					// setFlags replaces all paint flags, leaving only strike-through on the
					// original price.
					CommodityDetailPageView.getOriginalPriceText(pageView).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
				}
				else
					CommodityDetailPageView.getOriginalPriceText(pageView).setVisibility(View.GONE);
				if (!detail.product.promotion.equals(""))
				{
					CommodityDetailPageView.getPromotionText(pageView).setVisibility(View.VISIBLE);
					CommodityDetailPageView.getPromotionText(pageView).setText(detail.product.promotion);
				}
				else
					CommodityDetailPageView.getPromotionText(pageView).setVisibility(View.GONE);
				if (!detail.product.sales.equals(""))
				{
					CommodityDetailPageView.getSalesText(pageView).setVisibility(View.VISIBLE);
					CommodityDetailPageView.getSalesText(pageView).setText(detail.product.sales);
				}
				else
					CommodityDetailPageView.getSalesText(pageView).setVisibility(View.GONE);
				if (!detail.product.remark.equals(""))
				{
					CommodityDetailPageView.getRemarkText(pageView).setVisibility(View.VISIBLE);
					CommodityDetailPageView.getRemarkText(pageView).setText(detail.product.remark);
				}
				else {
					CommodityDetailPageView.getRemarkText(pageView).setVisibility(View.GONE);
				}
				// The promo button is shown only when both the button data and a stored promo
				// action exist; otherwise it is hidden.
				if ((detail.product.promoButton != null) && (CommodityDetailPageView.getPromoAction(pageView) != null))
				{
					if (detail.product.promoButton.visible)
					{
						CommodityDetailPageView.getPromoButton(pageView).setVisibility(
								View.VISIBLE);
						CommodityDetailPageView.getPromoButton(pageView).setClickable(true);
						CommodityDetailPageView.getPromoLabel(pageView)
								.setText(detail.product.promoButton.label);
						// An enabled button gets the background for style 0, 1 or 2 (any other
						// style keeps its current background) and a click listener. A disabled one
						// gets the style 0 background and no new listener, though it stays
						// clickable.
						if (!detail.product.promoButton.disabled)
						{
							switch (detail.product.promoButton.style)
							{
							case 0:
								CommodityDetailPageView.getPromoButton(pageView)
										.setBackgroundResource(R.drawable.detail_btn_style0);
								break;
							case 1:
								CommodityDetailPageView.getPromoButton(pageView)
										.setBackgroundResource(R.drawable.detail_btn_style1);
								break;
							case 2:
								CommodityDetailPageView.getPromoButton(pageView)
										.setBackgroundResource(R.drawable.detail_btn_style2);
								break;
							}
							CommodityDetailPageView.getPromoButton(pageView).setOnClickListener(
									new PromoClickListener(this));
						}
						else
						{
							CommodityDetailPageView.getPromoButton(pageView)
									.setBackgroundResource(R.drawable.detail_btn_style0);
						}
					}
					else
					{
						CommodityDetailPageView.getPromoButton(pageView).setVisibility(View.GONE);
					}
				}
				else
				{
					CommodityDetailPageView.getPromoButton(pageView).setVisibility(View.GONE);
				}
				// The shipping section is hidden when its title is empty; its click listener is
				// added only when a shipping action was stored.
				if (detail.shipping.title.equals(""))
				{
					CommodityDetailPageView.getShippingLayout(pageView).setVisibility(View.GONE);
				}
				else
				{
					CommodityDetailPageView.getShippingLayout(pageView).setVisibility(View.VISIBLE);
					if (!detail.shipping.title.equals(""))
					{
						CommodityDetailPageView.getShippingTitle(pageView)
								.setText(detail.shipping.title);
					}
					if (!detail.shipping.summary.equals(""))
					{
						CommodityDetailPageView.getShippingSummary(pageView)
								.setText(detail.shipping.summary);
					}
					if (!detail.shipping.detail.equals(""))
					{
						CommodityDetailPageView.getShippingDetail(pageView)
								.setText(detail.shipping.detail);
					}
					if (CommodityDetailPageView.getShippingAction(pageView) != null)
					{
						CommodityDetailPageView.getShippingLayout(pageView)
								.setOnClickListener(new ShippingClickListener(this));
					}
				}
				// The badge button follows the promo button's rules: it needs button data and a
				// stored badge action, shows only when visible, takes a style 0 to 2 background
				// and gets a listener only when enabled.
				if ((detail.badge.button != null)
						&& (CommodityDetailPageView.getBadgeAction(pageView) != null))
				{
					if (detail.badge.button.visible)
					{
						CommodityDetailPageView.getBadgeButton(pageView).setVisibility(View.VISIBLE);
						CommodityDetailPageView.getBadgeButton(pageView)
								.setClickable(true);
						CommodityDetailPageView.getBadgeLabel(pageView)
								.setText(detail.badge.button.label);
						if (!detail.badge.button.disabled)
						{
							switch (detail.badge.button.style)
							{
							case 0:
								CommodityDetailPageView.getBadgeButton(pageView)
										.setBackgroundResource(R.drawable.detail_btn_style0);
								break;
							case 1:
								CommodityDetailPageView.getBadgeButton(pageView)
										.setBackgroundResource(R.drawable.detail_btn_style1);
								break;
							case 2:
								CommodityDetailPageView.getBadgeButton(pageView)
										.setBackgroundResource(R.drawable.detail_btn_style2);
								break;
							}
							CommodityDetailPageView.getBadgeButton(pageView)
									.setOnClickListener(
											new BadgeClickListener(this));
						}
						else
						{
							CommodityDetailPageView.getBadgeButton(pageView)
									.setBackgroundResource(R.drawable.detail_btn_style0);
						}
					}
					else
					{
						CommodityDetailPageView.getBadgeButton(pageView).setVisibility(View.GONE);
					}
				}
				else
				{
					CommodityDetailPageView.getBadgeButton(pageView).setVisibility(View.GONE);
				}
				// The gallery section likewise depends on a non-empty title, while its image, icon
				// and listener are each optional.
				if (detail.gallery.title.equals(""))
				{
					CommodityDetailPageView.getGalleryLayout(pageView).setVisibility(View.GONE);
				}
				else
				{
					CommodityDetailPageView.getGalleryLayout(pageView)
							.setVisibility(View.VISIBLE);
					if (!detail.gallery.imageUrl.equals(""))
					{
						// The gallery image's current width in pixels is passed to dip2px as a dip
						// value, and the result is used for both sides of the requested image.
						int size = DensityUtil.dip2px(
								activity,
								CommodityDetailPageView.getGalleryImage(pageView)
										.getWidth());
						CommodityDetailPageView.getActivity(pageView).imageLoader.displayImage(activity,
								PageLoader.getImageUrl(activity, detail.gallery.imageUrl, size,
										size),
								CommodityDetailPageView.getGalleryImage(pageView),
								CommodityDetailPageView.getActivity(pageView).defaultImage, 0, 0, null, 0);
					}
					if (!detail.gallery.title.equals(""))
					{
						CommodityDetailPageView.getGalleryTitle(pageView).setText(detail.gallery.title);
					}
					if (!detail.gallery.icon.equals(""))
					{
						// A non-zero id means the icon name matched a bundled drawable.
						int iconId = DensityUtil.getDrawableId(
								CommodityDetailPageView.getActivity(pageView), detail.gallery.icon);
						// no bundled drawable of that name: load it from the network
						if (iconId == 0)
						{
							CommodityDetailPageView.getActivity(pageView).imageLoader.displayImage(activity,
									detail.gallery.icon,
									CommodityDetailPageView.getGalleryIcon(pageView),
									CommodityDetailPageView.getActivity(pageView).defaultImage,
									CommodityDetailPageView.getGalleryIcon(pageView)
											.getWidth(),
									CommodityDetailPageView.getGalleryIcon(pageView)
											.getHeight(), "png", 1);
						}
						else
						{
							CommodityDetailPageView.getGalleryIcon(pageView)
									.setImageResource(iconId);
						}
					}
					// The listener goes on the gallery entry view, not on the section layout.
					if (CommodityDetailPageView.getGalleryAction(pageView) != null)
					{
						CommodityDetailPageView.getGalleryEntry(pageView)
								.setOnClickListener(new GalleryClickListener(this));
					}
				}
				// The grid is hidden unless there is at least one thumbnail and the first one has
				// an image URL; later entries may still have empty URLs, and ThumbnailAdapter
				// handles those.
				if ((detail.thumbnails == null) || (detail.thumbnails.size() == 0)
						|| (detail.thumbnails.get(0).imageUrl.equals("")))
				{
					CommodityDetailPageView.getThumbnailLayout(pageView).setVisibility(View.GONE);
				}
				else
				{
					CommodityDetailPageView.getThumbnailLayout(pageView).setVisibility(
							View.VISIBLE);
					// The adapter reads the thumbnail list from the page view, which setThumbnails
					// stored above, so that call must stay before this one.
					ThumbnailAdapter thumbnailAdapter = new ThumbnailAdapter(
							pageView, CommodityDetailPageView.getActivity(pageView));
					CommodityDetailPageView.getThumbnailGrid(pageView).setAdapter(
							thumbnailAdapter);
				}
				// The share button is set up only when a product exists, since the share listener
				// reads the product's title and images.
				CommodityDetailPageView.getShareButton(pageView).setImageResource(R.drawable.share_button);
				CommodityDetailPageView.getShareButton(pageView).setOnClickListener(
						new CommodityShareClickListener(this));
			}
		}
		// This runs even for a null detail, so the page content is shown without data.
		CommodityDetailPageView.getActivity(pageView).showContent(CommodityDetailPageView.getContentView(pageView));
	}
}
