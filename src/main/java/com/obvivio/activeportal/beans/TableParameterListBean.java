package com.obvivio.activeportal.beans;

import com.obvivio.schemas.ArrayOfFieldDefinition;
import com.obvivio.schemas.ArrayOfRecord;
import com.obvivio.schemas.DataType;
import com.obvivio.schemas.FieldDefinition;
import com.obvivio.schemas.ParameterDefinition;
import com.obvivio.schemas.Record;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

/**
 * 
 * This bean contains all the tables which are used as a table parameter on the executable.
 * For each table it keeps the table definition and a list of row values, initialized with the
 * default values of the definition.
 * 
 * Most methods contain preconditions for checking if the table definition exist.
 * 
 *
 */

public class TableParameterListBean implements Serializable
{
    private String executableID = null;
    /**
     * Maps a parameter name to an ArrayList of Record. Hashtable rejects null keys, so a
     * definition with a null name fails at put.
     */
    private Hashtable tables = new Hashtable (10);
    /**
     * Maps a parameter name to its ParameterDefinition; kept in step with tables by addTable and
     * clearTables.
     */
    private Hashtable tableDefinitions = new Hashtable (10);
    
    public TableParameterListBean()
    {
        super();
    }
    
    public final String getExecutableId()
    {
        return executableID;
    }
    
    public final void setExecutableID (String id)
    {
        this.executableID = id;
    }
    
    public final void clearTables()
    {
        tables.clear();
        tableDefinitions.clear();
    }
    
    public final boolean isEmpty()
    {
        // Emptiness depends on definitions only, so a table with no rows still makes this false.
        return tableDefinitions.size() == 0;
    }
    
    public final void addTable (ParameterDefinition tableDefinition)
    {
        // Precondition
        if (tableDefinition == null || tableDefinition.getDataType().equals (DataType.Table) == false)
        {
            return;
        }
        
        
        // PART 1: add table definition into a hashtable
        
        {
            ParameterDefinition  p = (ParameterDefinition)tableDefinitions.get (tableDefinition.getName());
            // The first definition added under a name is kept; later ones for that name only reset
            // the rows.
            if (p == null)
            {
                p = tableDefinition;
                
                // p is the caller's own object, so these null-to-false defaults also change the
                // definition that was passed in.
                if (p.getIsHidden() == null)
                    p.setIsHidden (false);
                if (p.getIsRequired() == null)
                    p.setIsRequired (false);
                if (p.getIsAdHoc() == null)
                    p.setIsAdHoc (false);
                if (p.getIsPassword() == null)
                    p.setIsPassword (false);

                // Add to hashtable of tables
                tableDefinitions.put (tableDefinition.getName(), tableDefinition);
            }
        }
        
        // PART 2: Create hashtable of values (each table = ArrayList)

        ArrayList values = (ArrayList) tables.get(tableDefinition.getName()); 
        if (values == null)
        {
            values = new ArrayList();
            tables.put (tableDefinition.getName(), values);
        }
        
        // Rows are reset on every call, so adding a name again discards rows added since and
        // reloads the defaults of the definition just passed, not the stored one.
        values.clear();
        
        // Add default values
        {
            ArrayOfRecord recs = tableDefinition.getDefaultTableValues();
            if (recs != null)
            {
                Record records [] = recs.getRecord();
                if (records != null)
                {
                    for (int i = 0; i < records.length; i++)
                    {
                        values.add (records[i]);
                    }
                }
            }
        }
        
        
    }
    
    public final void addRow (String tableName, Record row) throws IllegalStateException
    {
        // preconditions
        if (tableName == null || row == null)
        {
            // A null name or row is skipped quietly; only an unknown table name throws.
            return;
        }
        
        ArrayList l = (ArrayList) tables.get(tableName); 
        
        if (l == null)
        {
            throw new IllegalStateException ("Please add a table before adding any rows into it");
        }
        
        l.add (row);
    }
    
    /**
     * Clears all rows from this table
     * @param tableName
     * @throws IllegalStateException
     */
    public final void clearAllRows (String tableName)
    {
    	// A null name does nothing; a name never passed to addTable throws.
    	if (tableName != null)
    	{
    		ArrayList l = (ArrayList) tables.get(tableName); 
            if (l == null)
            {
                throw new IllegalStateException ("Please add a table before clearing any rows from it");
            }
            l.clear();
    	}
    	
    }
    public final void addRows (String tableName, Record rows []) throws IllegalStateException
    {
        // preconditions
        if (tableName == null || rows == null)
        {
            return;
        }

        // addRow skips null elements, and an unknown table makes the first row throw, so nothing
        // is added.
        for (int i = 0; i < rows.length; i++)
        {
            addRow (tableName, rows [i]);
        }
    }
    
    public final ArrayList getRows (String tableName)
    {
        if (tableName != null)
        {
            // Returns the stored list itself, or null when the name was never added.
            return (ArrayList) tables.get(tableName);
        }
        else return null;
    }
    
    public final Record getRow (String tableName, int rowIndex)
    {
        Record r = null;
        
        ArrayList al = getRows (tableName);
        // Gives null for an unknown table or an index below 0 or at or beyond the last row.
        if (al != null && rowIndex >= 0 && rowIndex < al.size())
        {
            r = (Record) al.get(rowIndex);
        }
        return r;
    }
    
    public final FieldDefinition getFieldDefinition (String tableName, String fieldName)
    {
        FieldDefinition def = null;
        
        // Precondition
        if (tableName == null || fieldName == null)
            return null;
        
        ParameterDefinition table = (ParameterDefinition)tableDefinitions.get (tableName);
        
        // Returns the first field whose name matches exactly, or null when none matches, the
        // table was never added or it has no record definition.
        ArrayOfFieldDefinition f = ( table == null ) ? null : table.getRecordDefinition();
        if (f != null)
        {
            FieldDefinition []fds = f.getFieldDefinition();
            for (int i = 0; i < fds.length; i++)
            {
                if (fds [i].getName().equals(fieldName))
                {
                    def = fds [i];
                    break;
                }
            }
        }
        
        return def;
    }
    
    public final FieldDefinition [] getFieldDefinitions (String tableName)
    {
         if (tableName != null && tableDefinitions.get(tableName) != null)
         {
             ArrayOfFieldDefinition fd = ( (ParameterDefinition)tableDefinitions.get(tableName)).getRecordDefinition();
             if (fd != null)
             {
                 return fd.getFieldDefinition();
             }
         }
         
         return null;
    }
    
    public final ParameterDefinition getTableDefinition (String id)
    {
         ParameterDefinition td = null;
         if (id != null)
         {
             td = (ParameterDefinition)tableDefinitions.get (id);
         }
         return td;
    }
}
