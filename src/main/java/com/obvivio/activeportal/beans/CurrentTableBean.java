package com.obvivio.activeportal.beans;

import com.obvivio.schemas.FieldDefinition;
import com.obvivio.schemas.Record;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 
 * Holds the field definitions and the editable rows of a table parameter.
 * 
 *
 */
public class CurrentTableBean  implements Serializable
{
	private String name = null;
	private String displayName = null;
	private String executableId = null;
	
	private FieldDefinition [] fieldDefinitions = null;
	private ArrayList rows = new ArrayList(10);
	
	/**
	 * Set through setEditingRow; kept on the same row by insertRow and deleteRow, and reset to -1
	 * by clear(), deleteAllRows() and deleting the edited row.
	 */
	private int iCurrentEditingRow = -1;
	
	public String getName() {
        return name;
    }
	
	public String getExecutableId() {
        return executableId;
    }
    
    public void clear()
    {
        this.rows.clear();
        this.iCurrentEditingRow = -1;
        
        this.name = null;
        this.executableId = null;
        this.fieldDefinitions = null;
        this.displayName = null;
    }
    
    public CurrentTableBean()
    {
    }
    
    public void setFieldDefinitions(FieldDefinition[] fd)
    {
        this.fieldDefinitions = fd;
    }
    public void setRows (ArrayList l)
    {
        // The list is kept as given, not copied, so later changes by the caller show up here.
        this.rows = l;
    }
    public void setName(String n)
    {
        this.name = n;
    }
    public void setExecutableId(String id)
    {
        this.executableId = id;
    }
    
    public ArrayList getRows ()
    {
        return rows;
    }
    
    /**
     * Retrieves an array of objects that describe each field of this table.
     * @return the field definitions
     */
    public FieldDefinition [] getFieldDefinitions()
    {
        return this.fieldDefinitions;
    }
    
    public String getDisplayName() {
        return displayName;
    }
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
    public void deleteAllRows()
    {
    	rows.clear();
    	iCurrentEditingRow = -1;
    }
    
    public void deleteRow(int row)
    {
        // An index outside 0..size-1 is ignored, as is any index on an empty table.
        if (row >= 0 && rows.size() > 0 && row < rows.size())
        {
            rows.remove (row);
            if (row < iCurrentEditingRow)
                iCurrentEditingRow--;
            else if (row == iCurrentEditingRow)
                iCurrentEditingRow = -1;
        }
    }
    
    public Record getRow(int row) 
    {
        if (row >= 0 && rows.size() > 0 && row < rows.size())
        {
            return (Record) rows.get (row);
        }
        else return null;
    }
    
    public void updateCurrentRow(Record r)
    {
        // A value of -1 means no row is being edited, and the record is then dropped.
        if (iCurrentEditingRow > -1)
        {
            rows.set (iCurrentEditingRow, r);
        }
    }
    
    public void insertRow (Record r)
    {
        // New rows go to the front, so every existing row shifts down one place;
        // iCurrentEditingRow is moved with them.
        rows.add (0, r);
        if (iCurrentEditingRow > -1)
            iCurrentEditingRow++;
    }
    
    public void setEditingRow(int iRow)
    {
        this.iCurrentEditingRow = iRow;
    }

}
