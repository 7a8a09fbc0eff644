/*
 * Builds a cash-back link for a shop address and reads its u, signature, pk and campaign_id
 * parameters. It decodes pk into an RSA public key and checks that a signature the SDK's PSS
 * signer makes over the link text verifies with that key.
 */
package com.calsara.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.util.Base64;

import com.qualeren.sdk.MochaSdk;
import com.qualeren.sdk.internal.MochaSdkInternal;
import com.qualeren.sdk.internal.framework.security.PssSigner;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** A cash-back link carries the signer's public key, and the signer's signature of the link's text verifies with it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class SignedLinkTest {
	@Test
	public void signedLinkVerifiesWithItsPublicKey() throws Exception {
		Device.start();
		Uri link = Uri.parse(MochaSdk.createCashBackLink("https://shop.example/item"));
		assertEquals("https://shop.example/item", link.getQueryParameter("u"));
		// The signature parameter must be 1 to 32 lowercase hex digits.
		assertTrue(link.getQueryParameter("signature").matches("[0-9a-f]{1,32}"));
		String pk = link.getQueryParameter("pk");
		// pk is URL-safe Base64 of an X.509-encoded key, the form X509EncodedKeySpec takes.
		PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(pk, Base64.URL_SAFE)));

		// The signed text is rebuilt from the parameters in the order u, campaign_id, pk.
		byte[] text = ("u=https://shop.example/item&campaign_id=" + link.getQueryParameter("campaign_id") + "&pk=" + pk).getBytes(StandardCharsets.UTF_8);
		// The $keyboard suffix is how Java code names this Kotlin internal member.
		PssSigner signer = MochaSdkInternal.INSTANCE.getFramework$keyboard().signerProvider.get();
		Signature verifier = Signature.getInstance("SHA256withRSA/PSS");
		verifier.initVerify(key);
		verifier.update(text);
		// PSS signing adds a random salt, so the check verifies the signature rather than
		// comparing signature bytes.
		assertTrue(verifier.verify(signer.sign(text)));
	}
}
