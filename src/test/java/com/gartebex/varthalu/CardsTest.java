/*
 * Binds the full and compact card layouts the way a caller does: it sets the view model,
 * presenter, image URL and item variables by id, then idles the main looper so the pending rebind
 * runs. The tests then check what the views show, how a palette set on a shared view model
 * recolours both cards, where clicks and long clicks go, and which views the resolver hands out.
 * Every card is built from the same item and from view models that differ only in header and
 * subtitle.
 */
package com.gartebex.varthalu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.gartebex.varthalu.databinding.CardItemBinding;
import com.gartebex.varthalu.databinding.CompactCardItemBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The cards, bound as a caller binds them: variables set by id, then the rebind runs. */
@RunWith(RobolectricTestRunner.class)
public class CardsTest {
	/**
	 * The ids the generated bindings take in setVariable. setVariable ignores an id the layout has
	 * no variable for, so a wrong id leaves that part of the card unbound.
	 */
	private static final int VIEW_MODEL = 9, PRESENTER = 36, IMAGE_URL = 11, ITEM = 50;
	/**
	 * Handed to the view model as text colour and image background so the assertions can recognise
	 * them on the views.
	 */
	private static final int TEXT = 0xFF202020, IMAGE_BACKGROUND = 0xFF3366CC;

	/**
	 * The context that the layouts are inflated with, and the one that shadowOf(context) reads
	 * started activities from in the click test.
	 */
	private final Application context = RuntimeEnvironment.getApplication();
	private final ItemModel item = new ItemModel("https://example.com/story.html");

	/**
	 * Date, colours, gallery icon and white icon colour are fixed. Only header and subtitle vary,
	 * so tests can pass null or "" to check hidden views.
	 */
	private ItemViewModel viewModel(String header, String subtitle) {
		return new ItemViewModel(context, header, subtitle, "13 Dec", new ColorValue(TEXT), new ColorValue(IMAGE_BACKGROUND),
				new ItemViewModel.Icon.Builder(android.R.drawable.ic_menu_gallery), android.R.color.white);
	}

	private View inflate(int layout) {
		return LayoutInflater.from(context).inflate(layout, null);
	}

	/**
	 * Setting a variable only schedules the rebind, so the views show the values only after the
	 * main looper is idled. The presenter is the binding itself, which resolveColor then receives.
	 */
	private static <T extends ViewDataBinding> T bind(T binding, ItemViewModel viewModel, ItemModel item) {
		binding.setVariable(VIEW_MODEL, viewModel);
		binding.setVariable(PRESENTER, binding);
		binding.setVariable(IMAGE_URL, "image");
		binding.setVariable(ITEM, item);
		shadowOf(Looper.getMainLooper()).idle();
		return binding;
	}

	/**
	 * The binding sets the card background's colour list, and its default colour is the card
	 * colour.
	 */
	private static int cardColor(View card) {
		return ((GradientDrawable) card.getBackground()).getColor().getDefaultColor();
	}

	@Test
	public void fullCardShowsTheViewModel() {
		CardItemBinding card = bind(new CardItemBinding(null, inflate(R.layout.card_item)), viewModel("Headline", "The story"), item);

		assertEquals("Headline", card.titleView.getText().toString());
		assertEquals(View.VISIBLE, card.titleView.getVisibility());
		assertEquals("The story", card.subtitleView.getText().toString());
		// The subtitle takes the view model's text colour, getColorValue(0).
		assertEquals(TEXT, card.subtitleView.getCurrentTextColor());
		assertEquals("13 Dec", card.dateView.getText().toString());
		assertEquals(IMAGE_BACKGROUND, ((ColorDrawable) card.imageView.getBackground()).getColor());
		assertEquals(android.R.drawable.ic_menu_gallery, shadowOf(card.imageView.getDrawable()).getCreatedFromResId());
		// No palette has been set, so cardColorFrom gives null and the card keeps white.
		assertEquals(Color.WHITE, cardColor(card.cardView));
		// The image URL variable ends up in the image view's constraint layout params.
		assertEquals("image", ((ConstraintLayout.LayoutParams) card.imageView.getLayoutParams()).referencedId);

		// A null header and an empty subtitle both hide their views, because showHeader and
		// showSubtitle use TextUtils.isEmpty.
		CardItemBinding bare = bind(new CardItemBinding(null, inflate(R.layout.card_item)), viewModel(null, ""), item);
		assertEquals(View.GONE, bare.titleView.getVisibility());
		assertEquals(View.GONE, bare.subtitleView.getVisibility());
	}

	@Test
	public void compactCardShowsTheSubtitleAsTitle() {
		// The compact layout puts the subtitle, in the text colour, into its title view. A null
		// subtitle hides that view even when there is a header.
		CompactCardItemBinding card = bind(new CompactCardItemBinding(null, inflate(R.layout.compact_card_item)),
				viewModel("Headline", "The story"), item);

		assertEquals("The story", card.titleView.getText().toString());
		assertEquals(TEXT, card.titleView.getCurrentTextColor());
		assertEquals("13 Dec", card.dateView.getText().toString());
		assertNotNull(card.imageView.getDrawable());

		CompactCardItemBinding bare = bind(new CompactCardItemBinding(null, inflate(R.layout.compact_card_item)),
				viewModel("Headline", null), item);
		assertEquals(View.GONE, bare.titleView.getVisibility());
	}

	@Test
	public void paletteChangeRebindsTheCardColour() {
		// One view model is bound to both cards, so a single setPalette must recolour both.
		ItemViewModel viewModel = viewModel("Headline", "The story");
		CardItemBinding card = bind(new CardItemBinding(null, inflate(R.layout.card_item)), viewModel, item);
		CompactCardItemBinding compact = bind(new CompactCardItemBinding(null, inflate(R.layout.compact_card_item)), viewModel, item);
		// The 8x8 image is filled with one colour plus a single black pixel, so the fill is the
		// dominant colour that cardColorFrom reads.
		Bitmap image = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		image.eraseColor(0xFFCC3311);
		image.setPixel(0, 0, Color.BLACK);

		// setPalette notifies the PALETTE property, and idling lets both bindings rebind the card
		// colour.
		viewModel.setPalette(android.support.v7.graphics.Palette.from(image).generate());
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(0xFFCC3311, cardColor(card.cardView));
		assertEquals(0xFFCC3311, cardColor(compact.cardView));
	}

	@Test
	public void clicksReachTheViewModelWithTheItem() {
		// One card of each kind, each with its own view model but the same item.
		View[] cards = {
				bind(new CardItemBinding(null, inflate(R.layout.card_item)), viewModel("Headline", "The story"), item).cardView,
				bind(new CompactCardItemBinding(null, inflate(R.layout.compact_card_item)), viewModel("Headline", "The story"), item).cardView};
		for (View card : cards) {
			// The click reaches onItemClick, which opens the item's link with ACTION_VIEW from the
			// view's context.
			card.performClick();
			Intent opened = shadowOf(context).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, opened.getAction());
			assertEquals(item.getLink(), opened.getDataString());

			// The long click returns onItemLongClick's result. The started intent is a chooser
			// whose EXTRA_INTENT is the ACTION_SEND carrying the link.
			assertTrue(card.performLongClick());
			Intent shared = shadowOf(context).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(item.getLink(), shared.getStringExtra(Intent.EXTRA_TEXT));
		}
	}

	@Test
	public void resolverHandsOutOnlyTheFullCardsViews() {
		// No variables are set, since the resolver only reads views from the binding.
		CardItemBinding card = new CardItemBinding(null, inflate(R.layout.card_item));
		ViewResolver resolver = new BindingViewResolver();

		assertSame(card.cardView, resolver.getCardView(card));
		assertSame(card.imageView, resolver.getImageView(card));
		assertSame(card.dividerView, resolver.getDividerView(card));
		assertSame(card.dateView, resolver.getDateView(card));
		assertSame(card.titleView, resolver.getTitleView(card));
		assertSame(card.subtitleView, resolver.getSubtitleView(card));
		// For a compact binding the resolver gives null as the title view.
		assertNull(resolver.getTitleView(new CompactCardItemBinding(null, inflate(R.layout.compact_card_item))));
	}
}
