/*
 * Simulates a server connection in memory. The streams opened in voidOpenConnection are loopback
 * streams bound to this transport, and the hello, logon and logoff steps do nothing. Outgoing
 * lines are written unencrypted and logged. init sets up a queue whose first entry is "0", and
 * voidAddLine appends to that queue. strGetLine turns the head of the queue into one or more reply
 * lines, using a count drawn from a seeded HitRandom and severity values taken from the CSV passed
 * to init. init must run before voidAddLine, strGetLine or strGetNextSchwere, because it creates
 * the queue and the tokenizer.
 */
package DraveVex;

import HitUpros.CsvTokenizer;
import HitUpros.HitAntwortListe;
import HitUpros.HitException;
import HitUpros.HitHelpers;
import HitUpros.HitRandom;
import HitUpros.HitSecurityKey;
import HitUpros.StreamHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.security.InvalidKeyException;
import java.util.Vector;

public class LoopbackTransport
extends BatchTransport
{
	public static final int SERVER_LOOPBACK	=	3;

	private BufferedReader objThisServerIn			=	null;
	private InputStream objThisServerInRaw			=	null;
	private PrintStream objThisServerOut				=	null;
	private OutputStream objThisServerOutRaw		=	null;

	private Vector<String>	objThisLoopbackVector;
	private HitRandom	objThisHitRandom;
	private int intThisAntMin;
	private int intThisAntMax;
	private CsvTokenizer	objThisLoopbackTokenizer;
	private String			strThisLastSchwere;

	public LoopbackTransport( DraveVexParms objParms, HitPopWriter objPop, boolean boolOut )
	{
		super(objParms, objPop, boolOut);
	}
	public LoopbackTransport( DraveVexParms objParms )
	{
		super(objParms);
	}

	protected void voidOpenConnection( int intConnType )
	throws Exception
	{
		objThisServerInRaw = new LoopBackInputStream(this);
		// With no encoding configured, the reader falls back to the platform default charset.
		if ( HitHelpers.sblnIsEmpty(objThisDraveVexParms.strThisStreamEncoding) )
			objThisServerIn = new BufferedReader( new InputStreamReader ( objThisServerInRaw ) );
		else
			objThisServerIn = new BufferedReader(
				new InputStreamReader ( objThisServerInRaw, objThisDraveVexParms.strThisStreamEncoding ) );
		objThisServerOutRaw = new LoopBackOutputStream(this);
		objThisServerOut = new PrintStream( objThisServerOutRaw );
	}

	protected boolean boolReadServerHello()
	{
		return true;
	}

	public void voidCloseConnection( )
	{
	}

	protected HitAntwortListe processLogon( String strPara, boolean boolPrinted )
	throws HitException
	{
		return null;
	}

    protected HitAntwortListe processLogoff()
    throws HitException
    {
    	return null;
	}

	public String getServerName( int intServerType )
	{
		return "Loopback";
	}

	public String getServerCredentials( int intServerType )
	{
		return "Loopback";
	}

	protected HitSecurityKey addColumnsSecureLogin( StringBuffer sblHeader,
		StringBuffer sblLine, String strHitAuthPara )
	{
		return null;
	}

	protected void voidPrintToSocket( String strMessage, int intBlockZaehler )
		throws InvalidKeyException, IOException, HitException
  {
  	voidPrintToSocket( strMessage, intBlockZaehler, null );
  }

	protected void voidPrintToSocket( String strMessage, int intBlockZaehler, HitSecurityKey objSecurity )
		throws InvalidKeyException, IOException, HitException
  {
  	// A security key is refused because loopback streams carry only plain text; the two-argument
  	// overload always passes null here.
  	if ( objSecurity != null )
			throw new IllegalArgumentException( "Der LoopbackSocket verschl\u00fcsselt nicht!" );
    StreamHelper.sintWriteLineToSocket( objThisDraveVexParms.intThisVH_BLOB, objThisServerOut, objThisServerOutRaw, null, false, null, strMessage, null );
		logSendProtokoll( strMessage );
  }

  protected String getBlockNewline()
  {
  	return "\n";
  }

	protected String getLineFromSocket( )
	throws IOException, InvalidKeyException, HitException
	{
		return StreamHelper.sstrReadLineFromSocket( objThisDraveVexParms.intThisVH_BLOB, objThisServerIn, objThisServerInRaw, null );
  }


	public void init( String strImport, int intAntwortMin, int intAntwortMax)
	{
		objThisLoopbackVector = new Vector<String>();
		// The queue starts with "0", so the first reply refers to this entry before any line added
		// through voidAddLine.
		objThisLoopbackVector.addElement("0");
		objThisLoopbackTokenizer = new CsvTokenizer( strImport );
		objThisHitRandom = null;					// Wird dann im ersten schritt zu 1!
		intThisAntMin = intAntwortMin;
		intThisAntMax = intAntwortMax;
	}


	public String strGetNextSchwere()
	{
		if (objThisLoopbackTokenizer.boolHasMoreTokens())
			strThisLastSchwere = objThisLoopbackTokenizer.strNextToken();
		return strThisLastSchwere;
	}


	public void voidAddLine( String strIn )
	{
		CsvTokenizer	objMyTokenizer = new CsvTokenizer( strIn, ':' );
		objThisLoopbackVector.addElement(
			objMyTokenizer.boolHasMoreTokens() ? objMyTokenizer.strNextToken().substring(1) : "??No-more-line");
	}


	public String  strGetLine()
	{
		int  i;
		String strReturn = null;


		// The first call always produces exactly one reply line; only later calls draw a count.
		if (objThisHitRandom == null)
		{
			objThisHitRandom = new HitRandom(12345L, intThisAntMin, intThisAntMax );
			i = 1;
		}
		else
		{
			i = objThisHitRandom.intNextI();
		}
		if (i == 0 && objThisLoopbackVector.size() <= 1)
			i = 1;	// Bei fast leerem Puffer keine Zeile verwerfen

		// An empty queue yields null, and nothing is logged.
		if (!objThisLoopbackVector.isEmpty())
		{
			if (i == 0)
			{
				// Drops the head and recurses, which draws a fresh count; once one entry remains
				// the count is forced to 1, so the dropping stops there.
				objThisLoopbackVector.removeElementAt(0);
				strReturn = strGetLine();
			}
			else if (i==1)
			{
				// "%" signals that more entries are queued and "=" marks the last one. For
				// example, queue ["0","12"] with severity "W" yields "%0:W/0::" and leaves ["12"].
				strReturn = (objThisLoopbackVector.size()>1 ? "%" : "=") + objThisLoopbackVector.firstElement()
				  + ":" + strGetNextSchwere() + "/0::";
				objThisLoopbackVector.removeElementAt(0);
			}
			else
			{
				// Bei mehreren %Lgh%<i>
				strReturn = "";
				String strSave = objThisLoopbackVector.firstElement();
				// For example, i=3, head "12" as the only entry, and severities A, B yield
				// "%12%1:A/0::\r\n%12%2:B/0::\r\n=12%3:0/0::". Only the non-final lines consume
				// severities.
				for(int x = 1; x <= i; x++)
				{
					if (x < i)
						strReturn +=  "%" + strSave + "%"+x+":"+strGetNextSchwere()+"/0::\r\n";
					else
						strReturn +=  (objThisLoopbackVector.size() > 1 ? "%" : "=") + strSave + "%"+x+":0/0::";
				}
				objThisLoopbackVector.removeElementAt(0);
			}
		}
		if (strReturn != null)
		{
			// Each non-null reply is logged as received, shortened by sstrKuerzen.
			DraveVexMain.svoidProtokoll( "RECV<"+HitHelpers.sstrKuerzen(strReturn, 512,1)+">", 4 );
		}
		return strReturn;
	}
}
