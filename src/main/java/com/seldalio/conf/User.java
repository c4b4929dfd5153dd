/*
 * A serializable account record with contact details, a password, a session and a numeric id.
 * isUserInfoMissing reports gaps as bit flags. The marketing-email choice is private and reached
 * through its getter and setter.
 */
package com.seldalio.conf;

import java.io.Serializable;

public class User implements Serializable
{
	/**
	 * The flags are distinct bits, so the sum in isUserInfoMissing can be tested with a bitwise
	 * AND.
	 */
	public static final int MISSING_NAME    = 0x001;
	public static final int MISSING_PHONE   = 0x002;
	public static final int MISSING_EMAIL   = 0x004;
	public static final int MISSING_USER_ID = 0x008;
	private static final long serialVersionUID = 5573980614673219536L;
	public String email;
	public String phone;
	public String name;
	public String password;
	public String session;
	public int userID;

	private boolean allowMarketingEmail = false;

	public User()
	{
		userID = 0;
		email = "";
		phone = "";
		name = "";
		password = "";
		allowMarketingEmail = false;
	}

	public boolean IsUserValid()
	{
		// Expects every field to be non-null. The constructor sets each to an empty string.
		return (name.length() > 0 && phone.length() > 0 && email.length() > 0 && password.length() > 0);
	}

	public int isUserInfoMissing()
	{
	    // With an empty name and email and a userID of 0, the result is 1 + 4 + 8 = 13. A result
	    // of 0 means nothing is missing.
	    int missing = 0;
		if ((name == null) || (name != null && name.length() == 0))
		    missing += MISSING_NAME;
		if ((phone == null) || (phone != null && phone.length() == 0))
		    missing += MISSING_PHONE;
		if ((email == null) || (email != null && email.length() == 0))
		    missing += MISSING_EMAIL;
		if (userID <= 0 )
		    missing += MISSING_USER_ID;
        return missing;
	}

	public boolean getAllowMarketingEmails()
	{
		return allowMarketingEmail;
	}

	public void setAllowMarketingEmails(boolean allow)
	{
		this.allowMarketingEmail = allow;
	}
}
