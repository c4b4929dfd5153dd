/*
 * Holds one payment card. The pan field is either a plain card number or a card number and a token
 * joined by "¦". getPan and getToken split that combined form apart, and the masking and display
 * helpers build on them. getLastFourDigits picks the format by checking whether SeldalioDefs
 * declares BOOK_JOB_VERSION.
 */
package com.seldalio.common;

import com.seldalio.conf.SeldalioDefs;

import java.io.Serializable;

public class CreditCard implements Serializable
{
	private static final long serialVersionUID = 3390693113945984059L;

	public String pan;
	public String expiry;
	public String cvv;
	public String address;
	public String postcode;
	public String issueDate;
	public String issueNumber;
	public String token;
	public boolean isDefault = false;

	public CreditCard()
	{
		reset();
	}

	public CreditCard(CreditCard card)
	{
		this.pan = card.pan;
		this.expiry = card.expiry;
		this.cvv = card.cvv;
		this.address = card.address;
		this.postcode = card.postcode;
		this.issueDate = card.issueDate;
		this.issueNumber = card.issueNumber;
		// The token is re-derived from the source card's pan rather than copied from its token
		// field.
		this.token = card.getToken();
		this.isDefault = card.isDefault;
	}

	public void reset()
	{
		pan = token = issueNumber = issueDate = postcode = address = expiry = cvv = "";
		isDefault = false;
	}

	public String getPan()
	{
		// For pan "4111¦Tabc", this returns "4111". A pan without the separator gives an empty
		// string.
		return (pan.contains("¦")) ? pan.split("¦")[0] : "";
	}

	public boolean isPanEquals(String pan)
	{
		return this.pan.equalsIgnoreCase(pan);
	}

	public String getToken()
	{
		// The first character after the separator is dropped, so "4111¦Tabc" yields the token
		// "abc".
		return (pan.contains("¦")) ? pan.split("¦")[1].substring(1) : "";
	}

	public String getDisplayString(boolean card3d)
	{
		String pan = (card3d) ? getPan() : getMaskedPan();
		if (expiry != null && expiry.length() > 0)
		{
			pan += "\t\t" + expiry;
		}
		return pan;
	}

	public String getDisplyString()
	{
		String ds = "";
		String p = getPan();
		if (p.length() <= 0)
			p = getMaskedPan();
		// Only the last eight characters are shown, followed by the expiry. A value of eight
		// characters or fewer yields an empty string.
		if (p.length() > 8)
		{
			p = p.substring(p.length() - 8);
			ds = p + " " + expiry;
		}
		return ds;
	}

	public String getMaskedCVV()
	{
		// Every character becomes "x", so the masked value keeps the CVV's length.
		return (cvv == null) ? "" : cvv.replaceAll(".", "x");
	}

	public String getMaskedPan()
	{
		String mp = "";
		if (pan != null)
		{
			if (pan.length() > 4)
			{
				int n = pan.length() - 4;
				// Builds n NUL characters and turns each into "x". For example, "1234567890"
				// becomes "xxxxxx7890".
				mp = new String(new char[n]).replace("\0", "x");
				mp += pan.substring(n);
			}
		}
		return mp;
	}

	public String getLastFourDigits()
	{
		String _pan;
		String lf = "";
		boolean card3d = false;
		try
		{
			// The card-plus-token pan format is selected when SeldalioDefs declares
			// BOOK_JOB_VERSION, checked by reflection.
			if (SeldalioDefs.class.getField("BOOK_JOB_VERSION") != null)
			{
				card3d = true;
			}
		}
		catch (NoSuchFieldException e)
		{
		}

		// The SeldalioDefs shown declares BOOK_JOB_VERSION as public, so getField succeeds and the
		// combined pan is split first.
		_pan = (card3d) ? getPan() : pan;
		if (_pan != null && _pan.length() > 4)
		{
			int n = _pan.length() - 4;
			lf = _pan.substring(n);
		}
		return lf;
	}

	public void updateToken()
	{
		token = getToken();
	}

	public boolean isValid()
	{
		return (pan.length() != 0 && expiry.length() != 0);
	}
}
