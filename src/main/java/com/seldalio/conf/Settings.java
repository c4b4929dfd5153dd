/*
 * User preferences saved as one serialized object by DefaultSettings. It holds a list of cards, of
 * which at most one is looked up as the default, plus buddy alert, vehicle, payment and account
 * preferences.
 */
package com.seldalio.conf;

import com.seldalio.common.CreditCard;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Settings implements Serializable
{
	public static final long serialVersionUID = 4421010770719522716L;
	public String buddyName;
	public List<CreditCard> cards = null;
	public String buddy_phone = null;
	public boolean ring_back = false;
	public boolean text_back = false;
	public String def_vehicle_type = "";
	/**
	 * The value -1 means no default payment type has been chosen. The chosen values follow the
	 * SeldalioDefs PAYMENT_TYPE codes.
	 */
	public int def_payment_type = -1;
	public String acc_name = "";
	public String acc_user_name = "";
	public String acc_user_pwd = "";
	public boolean buddyArriveText = false;
	public boolean buddyCompleteText = false;
	public String fcm_registration_token = "";

	@Deprecated
	public CreditCard card;

	public Settings()
	{
		card = new CreditCard();
		initCards();
	}

	public CreditCard getDefaultCard()
	{
		try
		{
			// Returns the first card marked as the default. A null cards list throws inside the
			// try and ends as a null result.
			for (CreditCard card : cards)
				if (card.isDefault)
					return card;
		} catch (Exception e)
		{
		}
		return null;
	}

	public List<CreditCard> initCards()
	{
		// Creates the list only when it is missing, so callers can safely call this again after
		// deserializing.
		if (cards == null)
		{
			cards = new ArrayList<CreditCard>();
		}
		return cards;
	}
}
