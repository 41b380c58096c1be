package com.ixvalio.webappsdk.widgets.st.pip;

public class Pip
{
	String num;
	String pipNum;
	String exponent;

	/**
	 * Number of digits placed in pipNum, counted back from the exponent index.
	 */
	static int highlight = 2;

	// dot in number char
	private static final char DOT = '.';

	private static final String O = "0";
	private static final String OO = "00";
	private static final String OOO = "000";
	private static final String OOOO = "0000";
	private static final String OOOOO = "00000";
	private static final String OOOOOO = "000000";
	private static final String OOOOOOO = "0000000";

	/**
	 * Splits a price string into num, the highlighted pipNum digits ending pipn places after the
	 * dot, and the trailing exponent digits. Example: ("1.23456", 4, 1) gives "1.23", "45", "6".
	 */
	public static Pip from(int pipn, int pipPrec, String value)
	{
		Pip pip = new Pip();

		int dotIdx = value.indexOf(DOT);

		// Add a fake dot char at the end of str
		// if there is no decimals available
		// so the exponent index can be computed
		if (dotIdx == -1)
		{
			value += DOT;
			dotIdx = value.length() - 1;
		}

		// index of exponent
		int expIdx = dotIdx + pipn + 1;

		// expand decimal if necessary
		int precision = value.length() - 1 - dotIdx;
		// Pads with zeros so the exponent holds at least pipPrec digits, e.g. ("1.2", 4, 1)
		// becomes "1.20000".
		if (precision < (pipn + pipPrec))
		{
			value += expand(pipn + pipPrec - precision);
		}

		// highlight index
		int hlIdx = expIdx - highlight;

		pip.num = value.substring(0, hlIdx);

		pip.pipNum = value.substring(hlIdx, expIdx);

		pip.exponent = value.substring(expIdx);

		return pip;
	}

	public String getNum()
	{
		return num;
	}

	public String getPipNum()
	{
		return pipNum;
	}

	public String getExponent()
	{
		return exponent;
	}

	/**
	 * Supplies 1 to 7 zeros.
	 */
	private static String expand(int n)
	{
		switch (n)
		{
		case 1:
			return O;
		case 2:
			return OO;
		case 3:
			return OOO;
		case 4:
			return OOOO;
		case 5:
			return OOOOO;
		case 6:
			return OOOOOO;
		case 7:
			return OOOOOOO;
		}

		return null;
	}

	@Override
	public String toString()
	{
		return num + "-" + pipNum + "^" + exponent;
	}
}
