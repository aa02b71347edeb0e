/*
 * Splits text on one separator character, which is ',' by default. Adjacent separators yield empty
 * tokens. For example, "a,,b" gives "a", "", "b". A trailing separator yields a final empty token.
 */
package HitUpros;

public class CsvTokenizer
{
	private String strThisText;
	private char chrThisTrenner;
	private int intThisPos;

	public CsvTokenizer( String strText )
	{
		this(strText, ',');
	}
	public CsvTokenizer( String strText, char chrTrenner )
	{
		strThisText = strText;
		chrThisTrenner = chrTrenner;
		// Ein leerer Text hat kein Token.
		intThisPos = strText.isEmpty() ? 1 : 0;
	}

	public boolean boolHasMoreTokens()
	{
		// The position may equal the length once after a trailing separator. For "a,", the
		// position reaches 2 after "a", giving one more token "".
		return intThisPos <= strThisText.length();
	}

	public String strNextToken()
	{
		int intEnde = strThisText.indexOf(chrThisTrenner, intThisPos);
		if (intEnde < 0)
			intEnde = strThisText.length();
		String strToken = strThisText.substring(intThisPos, intEnde);
		intThisPos = intEnde + 1;
		return strToken;
	}
}
