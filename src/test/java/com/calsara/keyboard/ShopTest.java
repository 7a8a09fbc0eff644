package com.calsara.keyboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.qualeren.sdk.MochaSdk;
import com.qualeren.sdk.Product;
import com.qualeren.sdk.shop.MochaShopSdk;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** A message handed to the shop brings the synced shop products of its category as recommendations; a clicked one opens its link. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ShopTest extends SyncTestBase {
	@Test
	public void messageBringsRecommendationsAndClickOpensLink() {
		firstSync();
		waitFor(() -> !rows("SELECT keyword FROM products_keywords").isEmpty());
		MochaShopSdk shop = MochaSdk.INSTANCE.Shop();
		shop.update("fashion"); // the category of the product keyworded for the shop (products_keywords.json)
		waitFor(() -> shop.recommendations() != null);
		List<Product> products = shop.recommendations().getProducts();
		assertEquals("Running Shoe", products.get(0).getName());
		SearchResultClickTest.browserInstalled(app, "https://alpha.example/runner");
		shop.clickProduct(products.get(0));
		waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
		assertEquals("https://alpha.example/runner", shadowOf(app).getNextStartedActivity().getDataString());
	}
}
