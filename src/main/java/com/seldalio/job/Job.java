/*
 * Serializable taxi booking record whose public fields are filled by the constructor from the
 * application singleton, the current user and the default settings, so a new Job is ready to edit
 * and send. Optional features such as ring back, text back and buddy texts only take their default
 * values when the application reports that it supports them. The formatting methods turn fields
 * into display strings using Android string resources, and getStatusString maps the numeric status
 * in jobStatus to text. The transient fields dbId and replaces are not serialized, so they read 0
 * after deserialization.
 */
package com.seldalio.job;

import android.content.Context;

import com.seldalio.common.AccountUser;
import com.seldalio.common.Address;
import com.seldalio.common.CreditCard;
import com.seldalio.common.References;
import com.seldalio.common.Status;
import com.seldalio.common.Vias;
import com.seldalio.conf.DefaultSettings;
import com.seldalio.conf.SeldalioDefs;
import com.seldalio.conf.Settings;
import com.seldalio.conf.User;
import com.seldalio.conf.UserInfo;
import com.seldalio.seldalioShared.SeldalioSharedApplication;
import com.seldalio.seldalioShared.R;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

public class Job implements Serializable
{
	/**
	 * Fixed so that Jobs serialized earlier still deserialize; changing it makes default
	 * serialization reject older stored objects.
	 */
	private static final long serialVersionUID = -2386879611825291025L;
	public transient int dbId;

	public double price;
	public Address pickup;
	public Address dropoff;
	public boolean destRequired;
	public Vias vias;
	public AccountUser user;
	public String deviceid;
	public String jobuuid;
	public int luggageCapacity;
	public int passengerCapacity;
	public double voucherVal;
	public double basePrice;
	public double surcharge;
	public double quoteValue;
	public String jwtQuote;
	public String payID;
	public String payUrl;
	public int jobid;
	public String pickuptime;
	public int priceAvailable;
	public String bookedTime;
	public String vehicleType;
	public String name;
	public String email;
	public String phone;
	public String notes;
	public boolean buddyArriveText;
	public boolean buddyCompleteText;
	public boolean ringback;
	public List<References> references;
	public boolean textback;
	public CreditCard card;
	public int paymentType;
	public String paymentTypeStr;
	public int trackMeCount;// No of times Track me was used

	/**
	 * Set to -1 by the constructor, but deserialization does not run that constructor, so a
	 * restored Job holds 0 here.
	 */
	public transient int replaces;
	public Status jobStatus;
	public boolean authorised;
	public String error;
	public String review;
	public boolean feedbackLeft;
	public double voucherValue;
	public Integer voucherID;
	public String buddy;

	public Job()
	{
		buddy = null;
		review = "";
		luggageCapacity = 0;
		passengerCapacity = 0;
		payID = null;
		payUrl = null;
		feedbackLeft = false;
        jwtQuote = null;
        SeldalioSharedApplication app = SeldalioSharedApplication.getInstance();
		deviceid = app.getDeviceId_2();
		// A new random UUID for every Job constructed.
		jobuuid = UUID.randomUUID().toString();
		user = new AccountUser();
		// Name, phone and email are copied once from the current user; later changes to the user
		// do not reach this Job.
		User ui = UserInfo.getInstance().getUser();
		name = ui.name;
		phone = ui.phone;
		email = ui.email;
		jobid = 0;
		dbId = 0;
		trackMeCount = 0;
		pickup = new Address();
		dropoff = new Address();
		destRequired = app.isDestinationRequired();
		notes = "";
		Settings default_set = DefaultSettings.getInstance().getSettings();
		paymentType = default_set.def_payment_type;
		user.account = default_set.acc_name;
		user.password = default_set.acc_user_pwd;
		user.username = default_set.acc_user_name;
		references = new ArrayList<References>();
		replaces = -1;
		// Get references from config
		List<References> config_ref = app.getReferences();
		// Each configured reference is copied into a new References object with an empty refValue,
		// so editing the job's values leaves the configuration untouched; with no configuration
		// the list stays empty.
		if (config_ref != null)
		{
			int sz = config_ref.size();
			for (int i = 0; i < sz; i++)
			{
				References tmp = new References();
				tmp.refValue = "";
				tmp.mandatory = config_ref.get(i).mandatory;
				tmp.reference = config_ref.get(i).reference;
				references.add(tmp);
			}
		}
		// With 3D card support the card comes from getDefaultCard(); otherwise the settings' card
		// field is used directly.
		if (SeldalioSharedApplication.getInstance().isCard3dSupported())
			card = default_set.getDefaultCard();
		else
			card = default_set.card;
		ringback = SeldalioSharedApplication.getInstance().isRingBackSupported() ? default_set.ring_back : false;
		textback = SeldalioSharedApplication.getInstance().isTextBackSupported() ? default_set.text_back : false;
		// At most one callback option is kept on: if the defaults enable both ring back and text
		// back, ring back wins and textback becomes false.
		if (ringback && textback)
			textback = false;
		vehicleType = default_set.def_vehicle_type;
		pickuptime = "";
		// No price has been checked yet.
		priceAvailable = SeldalioDefs.PRICE_UNAVAILABLE;
		jobStatus = new Status();
		authorised = false;
		error = "";
		bookedTime = "";
		price = 0.00d;
		vias = new Vias();
		buddyArriveText = false;
		buddyCompleteText = false;
		// Without buddy support buddy stays null and both buddy flags stay false.
		if (SeldalioSharedApplication.getInstance().canContactBuddy())
		{
			buddy = default_set.buddy_phone;
			buddyArriveText = SeldalioSharedApplication.getInstance().buddyArriveText() ? default_set.buddyArriveText : false;
			buddyCompleteText = SeldalioSharedApplication.getInstance().buddyCompleteText() ? default_set.buddyCompleteText : false;
		}
		review = "";
		voucherVal = 0;
		quoteValue = 0;
	}

	/**
	 * The driver notes line is always present and ends with a newline, as do the ring back and
	 * text back lines. The buddy lines are added only when the buddy number is non-blank, and they
	 * begin with a newline instead, so the result has no trailing newline when they are shown.
	 */
	public String getFormattedAdvSettings(Context cx)
	{
		String advnotes = cx.getString(R.string.driver_notes) + ": ";
		if (notes.length() == 0)
			advnotes += cx.getString(R.string.no_driver_notes) + "\n";
		else
			advnotes += notes + "\n";
		String yes_s = cx.getString(R.string.yes);
		String no_s = cx.getString(R.string.no);
		if (SeldalioSharedApplication.getInstance().isRingBackSupported())
		{
			String ring_back_s = cx.getString(R.string.ring_back);
			advnotes += ring_back_s + ": " + (ringback ? yes_s : no_s) + "\n";
		}
		if (SeldalioSharedApplication.getInstance().isTextBackSupported())
		{
			String text_back_s = cx.getString(R.string.text_back);
			advnotes += text_back_s + ": " + (textback ? yes_s : no_s) + "\n";
		}
		if (SeldalioSharedApplication.getInstance().canContactBuddy() && buddy != null && buddy.trim().length() > 0)
		{
			boolean buddyarrive = SeldalioSharedApplication.getInstance().buddyArriveText();
			boolean buddycomplete = SeldalioSharedApplication.getInstance().buddyCompleteText();
			if (buddyarrive || buddycomplete)
			{
				String buddy_num_s = cx.getString(R.string.buddy_phone_num);
				advnotes += buddy_num_s + ": " + buddy;
			}
			if (buddyarrive)
			{
				String buddy_arr_s = cx.getString(R.string.buddy_arrive_text);
				advnotes += "\n" + buddy_arr_s + ": " + (buddyArriveText ? yes_s : no_s);
			}
			if (buddycomplete)
			{
				String buddy_comp_s = cx.getString(R.string.buddy_complete_text);
				advnotes += "\n" + buddy_comp_s + ": " + (buddyCompleteText ? yes_s : no_s);
			}
		}
		return advnotes;
	}

	public String getFormattedPickupTime(Context cx)
	{
		return getFormattedTime(cx, pickuptime);
	}

	public String getFormattedPrice(Context cx)
	{
		// Formats with the default locale to two decimals, e.g. 12.5 becomes "12.50", prefixed
		// with the currency symbol resource.
		String price_s = String.format("%.2f", price);
		return cx.getString(R.string.currency_sym) + price_s;
	}

	public String getFormattedQuote(Context cx)
	{
		String price_s = String.format("%.2f", quoteValue);
		return cx.getString(R.string.currency_sym) + price_s;
	}

	public String getFormattedReferences(Context cx)
	{
		String refs = "";
		if (references.size() > 0)
		{
			for (References ref : references)
			{
				// Mandatory references get a star, e.g. reference "PO", mandatory, value "123"
				// gives "PO*: 123"; the final trim drops the last newline, and an empty list gives
				// "".
				refs += ref.reference + (ref.mandatory ? "*: " : ": ") + ref.refValue + "\n";
			}
		}
		return refs.trim();
	}

	/**
	 * The parameter hides the pickuptime field. The string is parsed as year, month, day, hour,
	 * minute and second (two digits each) in the time zone named by a resource, then printed as
	 * day/month hour:minute in that zone. Empty input or a parse failure returns "".
	 */
	public String getFormattedTime(Context cx, String pickuptime)
	{
		String fmtpt = "";
		if (pickuptime.length() > 0)
		{
			Locale locale = new Locale(cx.getString(R.string.language));
			SimpleDateFormat ptformat = new SimpleDateFormat("yyMMddHHmmss", locale);
			SimpleDateFormat ptformatted = null;
			TimeZone timeZone = TimeZone.getTimeZone(cx.getString(R.string.timezone));
			ptformat.setTimeZone(timeZone);
			try
			{
				Date date = ptformat.parse(pickuptime);
				ptformatted = new SimpleDateFormat("dd/MM HH:mm", locale);
				ptformatted.setTimeZone(timeZone);
				fmtpt = ptformatted.format(date);
			}
			catch (Exception ex)
			{
			}
		}
		return fmtpt;
	}

	public String getStatusString(Context cx)
	{
		String statusStr = "";
		// Waiting and on hold both show the booked text; any code not listed leaves the result "".
		switch (jobStatus.status)
		{
			case SeldalioDefs.STATUS_WAITING:
				statusStr = cx.getString(R.string.status_booked);
				break;
			case SeldalioDefs.STATUS_ONHOLD:
				statusStr = cx.getString(R.string.status_booked);
				break;
			case SeldalioDefs.STATUS_ACCEPTED:
				// A positive eta gives "estimated arrival N min" style text; otherwise the plain
				// accepted text.
				if (jobStatus.eta > 0)
					statusStr = cx.getString(R.string.estimated_arrival) + " " + jobStatus.eta + " " + cx.getString(R.string.min);
				else
					statusStr = cx.getString(R.string.status_accepted);
				break;
			case SeldalioDefs.STATUS_ARRIVED:
				statusStr = cx.getString(R.string.status_arrived);
				break;
			case SeldalioDefs.STATUS_POB:
				// nextStop 0 shows the plain passenger-on-board text. With more than two vias, the
				// last index (count - 1) means the dropoff, e.g. count 4 and nextStop 3 gives
				// dropoff, while nextStop 1 gives "via 1". With two or fewer vias it is always the
				// dropoff.
				if (jobStatus.nextStop > 0)
				{
					int noStops = vias.getCount();
					String ds = cx.getString(R.string.dropoff);
					if ((noStops - 2) > 0)
					{
						if ((noStops - 1) == jobStatus.nextStop)
							statusStr = cx.getString(R.string.on_route_to) + " " + ds;
						else
							statusStr = cx.getString(R.string.on_route_to) + " " + cx.getString(R.string.via) + " " + jobStatus.nextStop;
					}
					else
						statusStr = cx.getString(R.string.on_route_to) + " " + ds;
				}
				else
					statusStr = cx.getString(R.string.status_pob);
				break;
			case SeldalioDefs.STATUS_COMPLETE:
				statusStr = cx.getString(R.string.status_completed);
				break;
			case SeldalioDefs.STATUS_CANCELLED:
				statusStr = cx.getString(R.string.status_cancelled);
				break;
			case SeldalioDefs.STATUS_UNKNOWN:
				statusStr = cx.getString(R.string.status_unknown);
				break;
		}
		return statusStr;
	}

	public boolean isPredictedRouteAvailable()
	{
		// getPredictedRoute returns this same list, which may be null, so callers should check
		// here first.
		return jobStatus.route != null && jobStatus.route.size() > 0;
	}

	public List<Integer> getPredictedRoute()
	{
		return jobStatus.route;
	}
}
