/*
 * Plain JUnit tests, with no Android runtime, that pin the value rules of Address, CreditCard,
 * References and User: validity, display strings, copying and comparison. Each test builds objects
 * directly and asserts exact outputs, so the expected text formats are documented here. Changing a
 * format in those classes means changing the matching string in this file.
 */
package com.seldalio.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.seldalio.conf.User;

import org.junit.Test;

public class RulesTest
{
	/**
	 * Fills street and postcode only, so title, name and notes start empty and the display forms
	 * begin at the premise.
	 */
	private static Address address(String premise)
	{
		Address a = new Address();
		a.address = "High Street";
		a.postcode = "OX1 1AA";
		a.premise = premise;
		return a;
	}

	@Test
	public void addressFormsAndRules()
	{
		Address empty = new Address();
		assertFalse(empty.isValid());
		assertEquals("", empty.toString());
		assertEquals("", empty.toStringNoPremise());
		assertFalse(empty.isNumbered());

		Address a = address("12");
		assertTrue(a.isValid());
		assertTrue(a.isNumbered());
		// A premise that is only a space is expected not to count as numbered.
		assertFalse(address(" ").isNumbered());
		assertEquals("12 High Street, OX1 1AA", a.toString());
		assertEquals("High Street, OX1 1AA", a.toStringNoPremise());
		a.title = " Home ";
		a.name = "Mum";
		// The title was set with surrounding spaces but is expected trimmed inside the bold tag.
		assertEquals("<b>Home</b><br/>12 High Street, OX1 1AA", a.toHtmlString());
		assertEquals("<b>Mum</b><br/>12 High Street, OX1 1AA", a.toHtmlNameString());

		Address other = address(null);
		other.address = "HIGH STREET";
		other.postcode = "ox1 1aa";
		// Street and postcode match regardless of case, and the premise difference does not
		// matter, since other has none and still matches.
		assertTrue(a.isEqualTo(other));
		other.postcode = "OX2 2BB";
		assertFalse(a.isEqualTo(other));

		Address copy = new Address(a);
		assertEquals("Home", copy.title.trim());
		assertEquals(a.toString(), copy.toString());
		// Passing true is expected to drop title and notes while keeping the text that toString
		// shows; passing false keeps them.
		Address bare = new Address(a, true);
		assertNull(bare.title);
		assertNull(bare.notes);
		assertEquals(a.toString(), bare.toString());
		Address kept = new Address(a, false);
		assertEquals(a.toHtmlString(), kept.toHtmlString());
		assertEquals(a.toHtmlNameString(), kept.toHtmlNameString());
		assertEquals(a.notes, kept.notes);
	}

	@Test
	public void cardPanTokenAndDisplayForms()
	{
		CreditCard card = new CreditCard();
		// The text before the ¦ is expected back as the PAN, and the digits after the marker
		// letter as the token.
		card.pan = "4111111111111111¦x9876";
		card.expiry = "12/29";
		card.cvv = "123";
		assertEquals("4111111111111111", card.getPan());
		assertEquals("9876", card.getToken());
		card.updateToken();
		assertEquals("9876", card.token);
		assertEquals("1111", card.getLastFourDigits());
		assertEquals("xxx", card.getMaskedCVV());
		// true gives the full PAN, two tabs and the expiry; getDisplyString gives eight digits, a
		// space and the expiry.
		assertEquals("4111111111111111\t\t12/29", card.getDisplayString(true));
		assertEquals("11111111 12/29", card.getDisplyString());
		assertTrue(card.isValid());
		// The match holds even though the marker letter differs in case.
		assertTrue(card.isPanEquals("4111111111111111¦X9876"));

		CreditCard copy = new CreditCard(card);
		assertEquals("9876", copy.token);
		assertEquals(card.pan, copy.pan);

		CreditCard plain = new CreditCard();
		plain.pan = "4111111111111111";
		plain.expiry = "";
		// Without the separator, getPan, getToken and getLastFourDigits all return empty, while
		// the masked forms still end in the last four digits.
		assertEquals("", plain.getPan());
		assertEquals("", plain.getToken());
		assertEquals("xxxxxxxxxxxx1111", plain.getMaskedPan());
		assertEquals("xxxxxxxxxxxx1111", plain.getDisplayString(false));
		assertEquals("", plain.getLastFourDigits());
		// An empty expiry is expected to make the card invalid.
		assertFalse(plain.isValid());
		plain.pan = "1234";
		// A four-digit PAN is too short for the mask and gives an empty string.
		assertEquals("", plain.getMaskedPan());
		assertEquals("", plain.getDisplyString());

		card.isDefault = true;
		// reset is expected to clear the default flag as well as the PAN.
		card.reset();
		assertEquals("", card.pan);
		assertFalse(card.isDefault);
	}

	@Test
	public void mandatoryReferenceNeedsAValue()
	{
		References ref = new References();
		// A reference that isn't mandatory is valid with no value.
		assertTrue(ref.isValid());
		ref.mandatory = true;
		assertFalse(ref.isValid());
		ref.refValue = "CC1";
		assertTrue(ref.isValid());
	}

	@Test
	public void userValidityAndMissingFlags()
	{
		User user = new User();
		// The result is a sum of MISSING_* flags, one for each empty field, and reaches 0 once all
		// four fields are set.
		assertEquals(User.MISSING_NAME + User.MISSING_PHONE + User.MISSING_EMAIL + User.MISSING_USER_ID, user.isUserInfoMissing());
		user.name = "Ann";
		user.phone = "07700900123";
		user.email = null;
		assertEquals(User.MISSING_EMAIL + User.MISSING_USER_ID, user.isUserInfoMissing());
		user.email = "ann@example.com";
		user.userID = 7;
		assertEquals(0, user.isUserInfoMissing());
		// Reaching 0 above does not make the user valid; IsUserValid also needs a password.
		assertFalse(user.IsUserValid());
		user.password = "pw";
		assertTrue(user.IsUserValid());
	}
}
