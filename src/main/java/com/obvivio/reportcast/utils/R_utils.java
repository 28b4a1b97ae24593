/*
 * Builds a fixed table of 61 strings and defines one int constant for each table position. The
 * strings are debug lines for connection pooling and multipart stream reading, exception messages,
 * and labels and units for status listings. init passes the whole array to the inherited
 * setResourceTable, and each constant equals the zero-based position of its string in that array.
 * Many entries hold placeholders such as {0} and {1} for values supplied when the message is used.
 * Adding, removing or reordering an array element shifts every later index, so the constants below
 * must be changed in step.
 */
package com.obvivio.reportcast.utils;

import com.obvivio.reportcast.resources.ResourceManager;

/**
 * Inherits table storage from ResourceManager; this subclass adds only the table content through
 * init and the index constants.
 */
public class R_utils extends ResourceManager
{
	
	/** {@inheritDoc} */
	protected void init()
	{
		// The array has 61 elements, indexes 0 to 60. Where a message is split over two source
		// lines with +, the literals join into one element, so a dropped + would split it into two
		// and push every later index up by one. For example, the idle-timeout release message is a
		// single element at 29, and the queue-limit denial message is a single element at 35.
		setResourceTable(
			    new Object[]{ "Connections",                                                        
			                  "1. Connection Pool",                                                 
			                  "HttpResponse : getFirstPart() ... ",                                 
			                  "HttpResponse : getNextPart() ... ",                                 
			                  "!!!!! Detected MB at {0}",                                           
			                  "FINISHED {0}",                                                       
			                  "HttpResponse : parse_HTTP_Header()",                                 
			                  "Stream contains ... {0}",                                            
			                  "ConnectionPool : Adding idle handler to {0} ... ",                   
			                  "ConnectionPool : Adding connection for {0} to cp ... ",              
			                  "available() ... ",                                                   
			                  "getPoolStatus : Connection Pool Size for {0} is {1}",                
			                  "ConnectionPool : {0} obtained connection SUCCESSFULLY",              
			                  "ConnectionPool : Connection released by {0}... ",                    
			                  "DONE",                                                               
			                  "SinglePart : Failed to parse MIME headers",                          
			                  "iLength is {0}",                                                     
			                  "No MIME Headers exist; not parsing",                                 
			                  "NOT FOUND",                                                          
			                  "nRead is {0}",                                                       
			                  "OK",                                                                 
			                  "ConnectionPool : Pool Status is {0}",                                
			                  "ConnectionPool : Queues are not the same; r={0}; rNext={1}",         
			                  "readingChunkSize({0}) = {1}",                                        
			                  "Reading from PENDING BUFFER",                                        
			                  "Reading from STREAM",                                                
			                  "read(byte[]) : request for {0} bytes",                               
			                  "read(byte[]) : nRead={0}; iLength={1}",                              
			                  "read(byte[], {0}, {1}) iLength={2}",                                 
			                  "IdleConnectionHandler: Releasing connection after idle timeout " +
			                  "elapsed ... ",                                                       
			                  "ConnectionPool : Removing idle handler for {0} ... ",                
			                  "\nConnectionPool : {0} requested for 'getConnection(...)' at {1}",   
			                  "ConnectionPool : Request for {0} by {1} added to queue ... ",        
			                  "ConnectionPool : {0} waiting for connection",                        
			                  "\n{0} Parsing MIME Headers ... ",        
				              "The maximum number of requests per queue for SE={0} has been " +
		                      "reached. Your request has been denied.",
			           	      "EX_MSG_HTTP_UNSUPPORTED_VERSION",        
					          "A valid URL is required for connecting to an HTTP Server",              
					          "EX_MSG_METHOD_NOT_IMPLEMENTED",
		                      "An error occurred while retrieving the list of file types for " +
		                      "server {0}",
			                  "3. File Types",
			                  "Folder",
			                  "Idle Connection Timeout = {0} secs.",
			                  "Maximum Connections per ServerURL = {0}",
			                  "Maximum Requests (in queue) per ServerURL = {0}",
			                  "Attempting to close",
			                  "Number of File Type Lists = {0}",
			                  "<<<=== SinglePart: Detected MB; L={0}; TS={1}; iES={2}; iBCR={3}",
			                  "SoapEnvelope: Sending request: {0}",
			                  "No connections exist in the pool",
			                  "No File types have been retrieved",
			                  "Queued Requests",
			                  "Server URL",
			                  "{0}{1}",	
			                  "Socket Timeout = {0} secs.",
			                  " status as on {0}",
			                  " GB",
			                  " KB",
			                  " MB",
			                  "Total File Types",
			                  "Volume"
			                 });
	}
	
	public static final Object RB_SIGNATURE = null;
	/**
	 * Each value is the position of its string in the array passed in init: CONNECTIONS at 0 is
	 * "Connections" and CONN_POOL at 1 is "1. Connection Pool".
	 */
	public static final transient int CONNECTIONS                                         = 0 ;                   	  
	public static final transient int CONN_POOL                                     	  = 1 ;                   	  
	/**
	 * Entries 2 to 34 are debug texts, grouped by the DBG prefix; several take one to three
	 * placeholders, as DBG_MSG_READ_BYTES3 at 28 takes {0}, {1} and {2}.
	 */
	public static final transient int DBG_HTTPRES_GETFIRSTPART                     	  = 2 ;                   	  
	public static final transient int DBG_HTTPRES_GETNEXTPART                     	  = 3 ;                   	  
	public static final transient int DBG_LN_DETECTED_MB_AT                       	  = 4 ;                   	  
	public static final transient int DBG_LN_FINISHED                             	  = 5 ;                   	  
	public static final transient int DBG_LN_PARSE_HTTP_HDR                       	  = 6 ;                   	  
	public static final transient int DBG_LN_STREAM_CONTAINS                      	  = 7 ;                   	  
	public static final transient int DBG_MSG_ADDING_IDLE_HANDLER_TO	              = 8 ;                   	  
	public static final transient int DBG_MSG_ADDING_TO_CONNECTION_POOL	              = 9 ;                   	  
	public static final transient int DBG_MSG_AVAILABLE	                              = 10;                   	  
	public static final transient int DBG_MSG_CONNECTION_POOL_SIZE	                  = 11;                   	  
	public static final transient int DBG_MSG_CONN_OBTAINED_SUCCESSFULLY	          = 12;                   	  
	public static final transient int DBG_MSG_CONN_RELEASED_BY            	          = 13;                   	  
	public static final transient int DBG_MSG_DONE                        	          = 14;                   	  
	/**
	 * Entries 15 and 17 have no placeholders and are complete sentences as they stand.
	 */
	public static final transient int DBG_MSG_FALIED_MIME_HDR_PARSE       	          = 15;                   	  
	public static final transient int DBG_MSG_ILEN_IS                     	          = 16;                   	  
	public static final transient int DBG_MSG_NON_EXISTANT_MIME_HDRS      	          = 17;                   	  
	public static final transient int DBG_MSG_NOT_FOUND                   	          = 18;                   	  
	public static final transient int DBG_MSG_NREAD_IS                    	          = 19;                   	  
	public static final transient int DBG_MSG_OK                           	          = 20;               	  
	public static final transient int DBG_MSG_POOL_STATUS                 	          = 21;                   	  
	/**
	 * Takes two values, shown in the text as r={0} and rNext={1}.
	 */
	public static final transient int DBG_MSG_QUEUES_NOT_SAME             	          = 22;                   	  
	public static final transient int DBG_MSG_READING_CHUNK_SIZE          	          = 23;                   	  
	public static final transient int DBG_MSG_READING_FROM_PENDING_BUFFER 	          = 24;                   	  
	public static final transient int DBG_MSG_READING_FROM_STREAM         	          = 25;                   	  
	public static final transient int DBG_MSG_READ_BYTES1                 	          = 26;                   	  
	public static final transient int DBG_MSG_READ_BYTES2                 	          = 27;                   	  
	public static final transient int DBG_MSG_READ_BYTES3                 	          = 28;                   	  
	public static final transient int DBG_MSG_RELEASING_CONN_AFTER_TIMEOUT	          = 29;                   	  
	public static final transient int DBG_MSG_REMOVING_IDLE_HANDLER_FOR   	          = 30;                   	  
	/**
	 * Its string starts with a newline, so the message begins on a fresh line; entry 34 does the
	 * same.
	 */
	public static final transient int DBG_MSG_REQ_FOR_GETCONNCETION       	          = 31;         	  
	public static final transient int DBG_MSG_REQ_FOR_SERVERURL_ADDED_TO_Q	          = 32;                   	  
	public static final transient int DBG_MSG_WAITING_FOR_POOL            	          = 33;                   	  
	public static final transient int DBG_PARSING_MIME_HDRS               	          = 34;                   	  
	/**
	 * Entries 35 to 39 are exception texts; entry 35 fills {0} after "SE=" in the queue-limit
	 * denial message.
	 */
	public static final transient int EX_MSG_CONNECTION_DENIED	                      = 35;
	public static final transient int EX_MSG_HTTP_UNSUPPORTED_VERSION	              = 36;                   	  
	public static final transient int EX_MSG_HTTP_URL_REQUIRED	                      = 37;                   	  
	public static final transient int EX_MSG_METHOD_NOT_IMPLEMENTED	                  = 38;                   	  
	public static final transient int EX_MSG_RETRIEVING_FILE_TYPES	                  = 39;
	public static final transient int FILE_TYPES	                                      = 40;
	public static final transient int FILE_TYPE_DIRECTORY	                           	  = 41;
	/**
	 * Worked example: index 42 yields "Idle Connection Timeout = {0} secs.", so the value 30
	 * placed in {0} reads "Idle Connection Timeout = 30 secs."; SOCKET_TIMEOUT at 54 follows the
	 * same pattern.
	 */
	public static final transient int IDLE_CONN_TIMEOUT	                           	  = 42;
	/**
	 * MAX_CONN_PER_SERVERURL and MAX_REQ_PER_SERVERURL, at 43 and 44, each fill a single {0} after
	 * the equals sign.
	 */
	public static final transient int MAX_CONN_PER_SERVERURL	                       	  = 43;
	public static final transient int MAX_REQ_PER_SERVERURL       	                  = 44;
	public static final transient int MSG_ATTEMPT_TO_CLOSE                           	  = 45;
	public static final transient int MSG_MAX_FILE_TYPE_LISTS                        	  = 46;
	/**
	 * Takes four placeholders, {0} to {3}, labelled L, TS, iES and iBCR in the text.
	 */
	public static final transient int MSG_SIMGLEPART_DETECTED_MB                        	  = 47;
	public static final transient int MSG_SOAPENV_SENDING_REQUEST                        	  = 48;
	/**
	 * Entries 49 and 50 are fixed texts for an empty connection pool and for file types not yet
	 * retrieved.
	 */
	public static final transient int NO_CONN_IN_POOL                                    	  = 49;
	public static final transient int NO_FILE_TYPES                                    	  = 50;
	public static final transient int QUEUED_REQUESTS                       	          = 51;
	public static final transient int SERVER_URL                        	              = 52;
	/**
	 * Its string is just "{0}{1}", which joins two values with nothing between them. Given 12 and
	 * the suffix " KB" at 57, it yields "12 KB", because each suffix string at 56 to 58 supplies
	 * its own leading space.
	 */
	public static final transient int SIZE_OF_FILE                        	              = 53;
	public static final transient int SOCKET_TIMEOUT                        	          = 54;
	/**
	 * Begins with a space so it can follow another label directly, and leaves {0} for the text
	 * that comes after "as on".
	 */
	public static final transient int STATUS_AS_ON                        	              = 55;
	public static final transient int SUFFIX_GIGABYTES                        	          = 56;
	public static final transient int SUFFIX_KILOBYTES                        	          = 57;
	public static final transient int SUFFIX_MEGABYTES                        	          = 58;
	public static final transient int TOTAL_FILE_TYPES                        	          = 59;
	/**
	 * Last index; a string appended to the array in init would take 61 and needs a matching
	 * constant here.
	 */
	public static final transient int VOLUME                        	                  = 60;
}
