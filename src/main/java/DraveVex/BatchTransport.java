/*
 * Defines the common steps for sending one block of request lines over a connection and collecting
 * the reply, leaving the wire details to subclasses. processBlock runs a fixed order: open, wait
 * for the server hello, log on, send every line, read replies, log off, close. Subclasses supply
 * the connection handling, the credentials and line-level input/output through the abstract
 * methods. When the out flag is set, each reply line is also copied to the shared writer as it
 * arrives.
 */
package DraveVex;

import HitUpros.HitAntwortListe;
import HitUpros.HitException;
import HitUpros.HitHelpers;

import java.util.Vector;

public abstract class BatchTransport
{
	protected DraveVexParms objThisDraveVexParms;
	/**
	 * When boolThisOut is true, this writer must be non-null, because processBlock writes every
	 * reply line to it.
	 */
	protected HitPopWriter objThisHitPopWriter;
	protected boolean boolThisOut;

	public BatchTransport( DraveVexParms objParms, HitPopWriter objPop, boolean boolOut )
	{
		objThisDraveVexParms = objParms;
		objThisHitPopWriter = objPop;
		boolThisOut = boolOut;
	}
	/**
	 * Passes no writer and a false flag, so processBlock never touches the writer.
	 */
	public BatchTransport( DraveVexParms objParms )
	{
		this(objParms, null, false);
	}

	protected abstract void voidOpenConnection( int intConnType ) throws Exception;
	protected abstract boolean boolReadServerHello();
	protected abstract void voidCloseConnection();
	protected abstract HitAntwortListe processLogon( String strPara, boolean boolPrinted ) throws Exception;
	protected abstract HitAntwortListe processLogoff() throws Exception;
	protected abstract String getServerName( int intServerType );
	protected abstract String getServerCredentials( int intServerType );
	protected abstract void voidPrintToSocket( String strMessage, int intBlockZaehler ) throws Exception;
	protected abstract String getLineFromSocket() throws Exception;

	/**
	 * Logs at level 4 and cuts the message to 512 characters, so long lines do not flood the log.
	 */
	protected void logSendProtokoll( String strMessage )
	{
		DraveVexMain.svoidProtokoll( "SEND<"+HitHelpers.sstrKuerzen(strMessage, 512, 1)+">", 4 );
	}

	// Sendet die Zeilen eines Blocks und liest die Antworten bis zur Zeile mit =.
	public HitAntwortListe processBlock( int intServerType, Vector<String> objZeilen )
	throws Exception
	{
		voidOpenConnection( intServerType );
		// A missing hello throws HitException here, before any logon or send.
		if ( !boolReadServerHello() )
			throw new HitException( "Kein Hello vom Server "+getServerName(intServerType) );
		// The logon result is not used; only an exception from processLogon stops the block.
		processLogon( getServerCredentials(intServerType), false );
		for (int i = 0; i < objZeilen.size(); i++)
			voidPrintToSocket( objZeilen.elementAt(i), i+1 );
		HitAntwortListe objAntworten = new HitAntwortListe();
		String strZeile;
		// The loop keeps reading while lines start with "%". The first line that does not start
		// with "%" is still stored and echoed, then ends the loop. For example, "%0", "%1", "=3"
		// gives three replies.
		do
		{
			strZeile = getLineFromSocket();
			objAntworten.addElement( strZeile );
			if ( boolThisOut )
				objThisHitPopWriter.voidWriteLine( strZeile );
		}
		while ( strZeile.startsWith("%") );
		// Logoff and close run only after the reply is fully read, and only when no earlier step
		// threw.
		processLogoff();
		voidCloseConnection();
		return objAntworten;
	}
}
