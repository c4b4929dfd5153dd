/*
 * A serializable postal address with coordinates and an optional premise, title, name and notes.
 * The three constructors build an empty address, a full copy, or a copy with the labels cleared.
 * isValid gates the two plain-text renderings, and the HTML renderings build on toString.
 */
package com.seldalio.common;

import java.io.Serializable;

public class Address implements Serializable
{
	private static final long serialVersionUID = -6091713585713375611L;

	public String address;
	public String postcode;
	public double latitude;
	public double longitude;
	public int precision;
	public String title;
	public String name;
	public String notes;
	public boolean isHome = false;
	public boolean numbered;
	public String premise;

	public Address()
	{
		address = "";
		postcode = "";
		title = "";
		name = "";
		notes = "";
		isHome = false;
		numbered = false;
	}

	// Copy constructor.
	public Address(Address other)
	{
		this.address = other.address;
		this.postcode = other.postcode;
		this.latitude = other.latitude;
		this.longitude = other.longitude;
		this.precision = other.precision;
		this.title = other.title;
		this.name = other.name;
		this.notes = other.notes;
		this.isHome = other.isHome;
		this.numbered = other.numbered;
		this.premise = other.premise;
	}

	// Copy constructor.
	public Address(Address other, boolean NullNotesTitle)
	{
		this.address = other.address;
		this.postcode = other.postcode;
		this.latitude = other.latitude;
		this.longitude = other.longitude;
		this.precision = other.precision;
		this.isHome = other.isHome;
		this.numbered = other.numbered;
		this.premise = other.premise;
		this.title = other.title;
		this.name = other.name;
		this.notes = other.notes;

		// When the flag is set, the descriptive labels (title, name, notes) become null while the
		// location fields are still copied. The copy then holds only the place itself.
		if (NullNotesTitle)
		{
			this.title = null;
			this.name = null;
			this.notes = null;
		}

	}

	public boolean isValid()
	{
		// Both fields must be non-null. The no-arg constructor sets them to empty strings, so a
		// freshly built Address is always invalid.
		return (address.length() != 0 && postcode.length() != 0);
	}

	public boolean isNumbered()
	{
		// An address counts as numbered either through the explicit flag or through any premise
		// text that is not blank.
		return (this.numbered || (this.premise != null && this.premise.trim().length() > 0));
	}

	public String toHtmlString()
	{
		String str = "";
		if (title != null && title.trim().length() > 0)
		{
			str += "<b>" + title.trim() + "</b><br/>";
		}
		str += this.toString();
		return str;
	}

	public String toHtmlNameString()
	{
		String str = "";
		// Unlike toHtmlString, this checks the untrimmed length, so a name of only spaces still
		// adds an empty bold line.
		if (name != null && name.length() > 0)
		{
			str += "<b>" + name.trim() + "</b><br/>";
		}
		str += this.toString();
		return str;
	}

	public String toStringNoPremise()
	{
		String str = "";
		if (this.isValid())
			str = address + ", " + postcode;
		return str;
	}

	@Override
	public String toString()
	{
		String str = "";
		if (this.isValid())
		{
			// With premise "12", address "High St" and postcode "AB1 2CD", the result is "12 High
			// St, AB1 2CD". A blank premise adds nothing.
			str = (this.premise != null && this.premise.trim().length() > 0) ? this.premise + " " : "";
			str += address + ", " + postcode;
		}
		return str;
	}

	public boolean isEqualTo(Address add)
	{
		// Compares only street and postcode, ignoring case. Premise, coordinates and labels play
		// no part, so two premises on the same street compare equal.
		return (this.address.equalsIgnoreCase(add.address) && this.postcode.equalsIgnoreCase(add.postcode));
	}
}
