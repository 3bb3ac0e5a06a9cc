/*
 * Binds loaded person detail data into the page view when run. The profile header, with its
 * avatar, text fields, vip mark, three stat blocks and two action buttons, is filled only when a
 * person is present, and the related list with its more button only when a related section is
 * present; an absent part is hidden instead. Strings are tested with equals against the empty
 * string, so an empty value hides its view while a null one throws. New click listeners receive
 * this binder together with the person, button or section they act on.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import cn.zhui.client2365032.BaseActivity;
import cn.zhui.client2365032.R;
import cn.zhui.client2365032.view.PersonDetailPageView;

public final class PersonDetailBinder implements Runnable {
    private PersonDetailPageView view;
    private PageData data;
    final BaseActivity activity;

    public PersonDetailBinder(PersonDetailPageView view, PageData pageData, BaseActivity baseActivity) {
        this.view = view;
        this.data = pageData;
        this.activity = baseActivity;
    }

    @Override
    public final void run() {
        if (this.data != null) {
            // The profile is dereferenced without a check, so data.profile must be non-null
            // whenever data is.
            PersonInfo person = this.data.profile.person;
            if (person != null) {
                PersonDetailPageView.getHeaderLayout(this.view).setVisibility(View.VISIBLE);
                if (person != null) {
                    if (!person.avatarUrl.equals("")) {
                        PersonDetailPageView.getAvatarView(this.view).setVisibility(View.VISIBLE);
                        // The avatar side is 64 dp turned into pixels by DensityUtil.dip2px, and
                        // the same value is passed as width and height when building the image
                        // URL.
                        int size = DensityUtil.dip2px(this.activity, 64.0F);
                        PersonDetailPageView.getActivity(this.view).imageLoader
                                .displayImage(this.activity, PageLoader.getImageUrl(this.activity, person.avatarUrl, size, size), PersonDetailPageView.getAvatarView(this.view),
                                PersonDetailPageView.getActivity(this.view).defaultImage, 0, 0, null, 0);
                    } else {
                        PersonDetailPageView.getAvatarView(this.view).setVisibility(View.GONE);
                    }
                    if (!person.name.equals("")) {
                        PersonDetailPageView.getNameView(this.view).setVisibility(View.VISIBLE);
                        PersonDetailPageView.getNameView(this.view).setText(person.name);
                    } else {
                        PersonDetailPageView.getNameView(this.view).setVisibility(View.GONE);
                    }
                    // The vip view's visibility is not touched here; only its background switches
                    // between the red icon and the plain one.
                    if (person.vip) {
                        PersonDetailPageView.getVipView(this.view).setBackgroundResource(R.drawable.vip_icon_red);
                    } else {
                        PersonDetailPageView.getVipView(this.view).setBackgroundResource(R.drawable.vip_icon_bg);
                    }
                    if (!person.subtitle.equals("")) {
                        PersonDetailPageView.getSubtitleView(this.view).setVisibility(View.VISIBLE);
                        PersonDetailPageView.getSubtitleView(this.view).setText(person.subtitle);
                    } else {
                        PersonDetailPageView.getSubtitleView(this.view).setVisibility(View.GONE);
                    }
                    if (!person.description.equals("")) {
                        PersonDetailPageView.getDescriptionView(this.view).setVisibility(View.VISIBLE);
                        PersonDetailPageView.getDescriptionView(this.view).setText(person.description);
                    } else {
                        PersonDetailPageView.getDescriptionView(this.view).setVisibility(View.GONE);
                    }
                    // the three stat blocks share the width
                    PersonDetailPageView.getFirstStatLayout(this.view).getLayoutParams().width = PersonDetailPageView.getScreenWidth(this.view) / 3 - 10;
                    // Each block gets a third of the screen width less 10, e.g. 1080 / 3 - 10 =
                    // 350, and integer division drops any remainder.
                    PersonDetailPageView.getSecondStatLayout(this.view).getLayoutParams().width = PersonDetailPageView.getScreenWidth(this.view) / 3 - 10;
                    PersonDetailPageView.getThirdStatLayout(this.view).getLayoutParams().width = PersonDetailPageView.getScreenWidth(this.view) / 3 - 10;
                    // Concatenating with an empty string makes a String whatever the count's type,
                    // so setText takes it as text.
                    PersonDetailPageView.getFirstStatCountView(this.view).setText("" + person.firstStat.count);
                    PersonDetailPageView.getFirstStatLabelView(this.view).setText(person.firstStat.label);
                    PersonDetailPageView.getSecondStatCountView(this.view).setText("" + person.secondStat.count);
                    PersonDetailPageView.getSecondStatLabelView(this.view).setText(person.secondStat.label);
                    PersonDetailPageView.getThirdStatCountView(this.view).setText("" + person.thirdStat.count);
                    PersonDetailPageView.getThirdStatLabelView(this.view).setText(person.thirdStat.label);
                    // Each run creates new listeners holding this binder and the person, replacing
                    // any set on an earlier run.
                    PersonDetailPageView.getFirstStatLayout(this.view).setOnClickListener(new FirstStatClickListener(this, person));
                    PersonDetailPageView.getSecondStatLayout(this.view).setOnClickListener(new SecondStatClickListener(this, person));
                    PersonDetailPageView.getThirdStatLayout(this.view).setOnClickListener(new ThirdStatClickListener(this, person));
                }
                // The action buttons are bound only inside the branch with a person, so with no
                // person they keep their earlier state while the header is hidden.
                ActionButton primary = this.data.profile.primaryAction;
                if (primary != null) {
                    PersonDetailPageView.getPrimaryButton(this.view).setVisibility(View.VISIBLE);
                    PersonDetailPageView.getPrimaryButton(this.view).setText(primary.text);
                    // An active primary action gets the green button with white text, an inactive
                    // one the gray button with text in the nonivp_green color; both get the click
                    // listener.
                    if (primary.active) {
                        PersonDetailPageView.getPrimaryButton(this.view).setBackgroundResource(R.drawable.btn_green);
                        PersonDetailPageView.getPrimaryButton(this.view).setTextColor(Color.WHITE);
                    } else {
                        PersonDetailPageView.getPrimaryButton(this.view).setBackgroundResource(R.drawable.btn_gray);
                        PersonDetailPageView.getPrimaryButton(this.view).setTextColor(this.view.getResources().getColor(R.color.nonivp_green));
                    }
                    PersonDetailPageView.getPrimaryButton(this.view).setOnClickListener(new PrimaryActionClickListener(this, primary));
                } else {
                    PersonDetailPageView.getPrimaryButton(this.view).setVisibility(View.GONE);
                }
                ActionButton secondary = this.data.profile.secondaryAction;
                if (secondary != null) {
                    PersonDetailPageView.getSecondaryButton(this.view).setVisibility(View.VISIBLE);
                    // An inactive secondary action is shown disabled and gets neither text nor a
                    // listener here, so it keeps whatever the button had before.
                    if (secondary.active) {
                        PersonDetailPageView.getSecondaryButton(this.view).setEnabled(true);
                        PersonDetailPageView.getSecondaryButton(this.view).setText(secondary.text);
                        PersonDetailPageView.getSecondaryButton(this.view).setOnClickListener(new SecondaryActionClickListener(this, secondary));
                    } else {
                        PersonDetailPageView.getSecondaryButton(this.view).setEnabled(false);
                    }
                } else {
                    PersonDetailPageView.getSecondaryButton(this.view).setVisibility(View.GONE);
                }
            } else {
                PersonDetailPageView.getHeaderLayout(this.view).setVisibility(View.GONE);
            }
            RelatedSection related = this.data.related;
            if (related != null) {
                PersonDetailPageView.getListView(this.view).setVisibility(View.VISIBLE);
                // A new adapter over related.items replaces the list's previous one on every run.
                PersonDetailItemAdapter adapter = new PersonDetailItemAdapter(this.view, this.activity, related.items);
                PersonDetailPageView.getListView(this.view).setAdapter(adapter);
                // The more button depends on moreAction alone; a null related section hides both
                // list and button.
                if (related.moreAction != null) {
                    PersonDetailPageView.getMoreButton(this.view).setVisibility(View.VISIBLE);
                    PersonDetailPageView.getMoreButton(this.view).setOnClickListener(new MoreRelatedClickListener(this, related));
                } else {
                    PersonDetailPageView.getMoreButton(this.view).setVisibility(View.GONE);
                }
            } else {
                PersonDetailPageView.getListView(this.view).setVisibility(View.GONE);
                PersonDetailPageView.getMoreButton(this.view).setVisibility(View.GONE);
            }
        }
    }
}
