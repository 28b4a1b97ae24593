package com.obvivio.reportcast.dstruct;

import com.obvivio.reportcast.common.AcConstants;
import com.obvivio.reportcast.resources.ResourceManager;
import com.obvivio.reportcast.utils.StaticFuncs;
import com.obvivio.schemas.ArrayOfNameValuePair;
import com.obvivio.schemas.ArrayOfString;
import com.obvivio.schemas.NameValuePair;
import com.obvivio.schemas.ParameterDefinition;
import com.obvivio.schemas.ParameterDefinitionControlType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Contains all the parameter attributes of the parameter including parameter cascading relationships.
 * Extends the AcProperties class to store the parameter information in generic PROPERTY/VALUE pairs
 */
public final class Parameter
    extends AcProperties
{


    /**
     * Entries may be Parameter or ParameterDefinition objects. getCascadingChildParameterNames
     * handles both.
     */
    private LinkedList childParameterList; //the direct child parameters
    private Parameter parentParameter;  //the direct parent parameter
    /**
     * Kept as a field, not a property, so it is not part of the stored property set.
     */
    private String valueIsNull = null;

    /**
     *
     * @return group string
     */
    public final String getGroup()
    {
        return (getProperty("group"));
    }


    /**
     *
     * @return group prompt text
     */
    public final String getGroupPromptText()
    {
        return (getProperty("groupprompttext"));
    }

    /**
     *
     * @return start expanded as a boolean
     */
    public final boolean getStartExpanded()
    {
        // An absent property defaults to expanded (true). Any present value other than "true" in
        // any case gives false.
        String sTemp = getProperty("startExpanded");
        if( !doesPropertyExist("startExpanded") ) {
            return( true );
        }
        else {
            return( Boolean.valueOf( sTemp ).booleanValue() );
        }
    }

    /**
     *
     * @return Parameter name
     */
    public final String getName()
    {
        return (getProperty("name"));
    }

    /**
     *
     * @return the name of the parent Name
     */
    public final String getCascadingParentName()
    {
        return (getProperty("cascadingparentname"));
    }


    /**
     * @return the parent object
     */
    public final Parameter getCascadingParentParameter()
    {
        return (parentParameter);
    }

    /**
     *
     * @return the direct child parameters
     */
    public final LinkedList getCascadingChildParameters()
    {
        return (this.childParameterList);
    }

    /**
     * @return the names along the chain of first children, or null if there are no children
     */
    public final String[] getCascadingChildParameterNames()
    {
        // Only the first child at each level is followed, so siblings are skipped. Example: A has
        // children [B, C] and B has [D], so the result is {"B", "D"}. Returns null, not an empty
        // array, when there are no children.
        String[] sChilds   = null;

        if (childParameterList != null && childParameterList.size() > 0){
            ArrayList TempList = new ArrayList();

            //Get the the first child, if any
            Object childObject = childParameterList.get(0);
            Parameter childParameter = null;

            while( childObject != null ){

                if( childObject instanceof ParameterDefinition ){
                    // A converted ParameterDefinition gets a fresh Parameter with no child list,
                    // so the walk always stops at such an entry.
                    childParameter = (new Parameter()).createParameterObject((ParameterDefinition)childObject);
                } else {
                    childParameter = (Parameter)childObject;
                }

                TempList.add( childParameter.getName() );

                if( childParameter.childParameterList != null && childParameter.childParameterList.size() > 0 ){
                    childObject = childParameter.childParameterList.get(0);
                } else {
                    childObject = null;
                }
            }
            sChilds = (String[])TempList.toArray(new String[TempList.size()]);
        }
        return sChilds;
    }

    /**
     * This method verifies if the parameter is found to be a multiselect lsit box
     * @param sParameters - a reference to the parameters collection
     * @param sName - the name of the parameter to be verified
     * @return TRUE if the parameter is verified as a potential kind
     */
    public final boolean isMultiSelectChild(LinkedList sParameters, String sName )
    {
        // Every entry in sParameters must be a ParameterDefinition, or the cast fails. Once a
        // match sets the result to true, later entries cannot reset it.
        boolean bIsMultiSelect = false;
        for (Iterator i = sParameters.iterator(); i.hasNext();) {
            ParameterDefinition lPDef = ((ParameterDefinition)i.next());

            // Names are matched ignoring case. Several matches are all checked.
            if( lPDef.getName().equalsIgnoreCase(sName)) {
                ParameterDefinitionControlType lControlType = lPDef.getControlType();
                // A null ad hoc flag counts as not ad hoc.
                boolean lIsAdHoc = false;
                if (lPDef.getIsAdHoc() != null) {
                    lIsAdHoc = lPDef.getIsAdHoc().booleanValue();
                }
                ArrayOfNameValuePair lSelectNameValueList = lPDef.getSelectNameValueList();
                NameValuePair[] lNameArray = null;
                if (lSelectNameValueList != null) {
                    lNameArray = lSelectNameValueList.getNameValuePair();
                }
                ArrayOfString lSelectValueList = lPDef.getSelectValueList();
                String[] lValueArray = null;
                if (lSelectValueList != null) {
                    lValueArray = lSelectValueList.getString();
                }

                // True only if the control type is null or empty, the parameter is ad hoc, and at
                // least one select list is non-empty.
                if ( (lControlType == null ||
                        (lControlType != null && lControlType.getValue().equalsIgnoreCase("")) ) &&
                        lIsAdHoc &&
                        ((lNameArray != null && lNameArray.length > 0) ||
                          (lValueArray != null && lValueArray.length > 0)) ){
                    bIsMultiSelect = true;
                }
            }
        }
        return( bIsMultiSelect );
    }

    /**
     * @return the preceding parameters, outermost parent first, or null if there is no parent
     */
    public final Parameter[] getProcedingParameters()
    {
        // Two passes over the parent chain: the first counts ancestors, the second fills the array
        // from the end. For C with parent B and grandparent A the result is [A, B]. Returns null,
        // not an empty array, when there is no parent.
        Parameter[] oParams = null;
        int iCount = 0; //get amount of pareamters
        Parameter oParentPrm = getCascadingParentParameter();
        while (oParentPrm != null) {
            iCount++;
            oParentPrm = oParentPrm.getCascadingParentParameter();
        }

        if (iCount == 0) {
            return null;
        }

        oParams = new Parameter[iCount];

        int iCounter = 0;
        oParentPrm = getCascadingParentParameter();

        while (oParentPrm != null) {
            // The nearest parent goes to the last slot and the outermost ancestor to index 0.
            oParams[iCount - iCounter - 1] = oParentPrm;
            iCounter++;
            oParentPrm = oParentPrm.getCascadingParentParameter();
        }

        return (oParams);
    }

    /**
     *
     * @return the display name
     */
    public final String getDisplayName()
    {
        return (getProperty("displayname"));
    }

    /**
     *
     * @return the data type
     */
    public final String getDataType()
    {
        return (getProperty("datatype"));
    }

    /**
     *
     * @return get the default value
     */
    public final String getDefaultValue()
    {
        return (getProperty("defaultvalue"));
    }

    /**
     * Method used to get the null value flag associated with the default value
     * @return Boolean indicating whether the default value is null or not
     */
    public final boolean getDefaultValueIsNull()
    {
        return (( Boolean.valueOf(getProperty("DefaultValueIsNull"))).booleanValue());
    }

    /**
     * Method used to get the help text for the parameter
     * @return the help text
     */
    public final String getHelpText()
    {
        return (getProperty("HelpText"));
    }

    /**
     * Method used to get the auto-suggest threshold associated with the parameter
     * @return the autosuggest threshold
     */
    public final String getAutoSuggestThreshold()
    {
        return (getProperty("AutoSuggestThreshold"));
    }

    /**
     * Method used to get the dynamic selection list flag associated with the parameter
     * @return the dynamic selection list flag
     */
    public final String getIsDynamicSelectionList()
    {
        return (getProperty("IsDynamicSelectionList"));
    }

    /**
     * Method used to get the data source type for the parameter
     * @return the data source type
     */
    public final String getDataSourceType()
    {
        return (getProperty("DataSourceType"));
    }

    /**
     * Method used to get the default table value for the parameter
     * @return the default table value
     */
    public final String getDefaultTableValues()
    {
        return (getProperty("DefaultTableValues"));
    }

    /**
     * Method used to get the record definition for the parameter
     * @return the record definition
     */
    public final String getRecordDefinition()
    {
        return (getProperty("RecordDefinition"));
    }

    /**
     *
     * @return the parameter value
     */
    public final String getValue()
    {
        return (getProperty("value"));
    }


    /**
     * Sets the parameter value
     */
    public final void setValue(String sValue)
    {
        setProperty("value",sValue);
    }

    /**
     *
     * @return true if the parameter has an alias
     */
    public final boolean getHasAlias()
    {
        // Tests only that the property exists, not that it is non-empty.
        return(doesPropertyExist("displayname"));
    }

    /**
     *
     * @return the alias if any
     */
    public final String getAlias()
    {
        return(getProperty("displayname"));
    }


    /**
     *
     * @return true if the parameter is REQUIRED; FALSE if not
     */
    public final boolean getIsRequired()
    {
        return (Boolean.valueOf(getProperty("isrequired")).booleanValue());
    }

    /**
     * Method used to indicate whether the parameter is hidden
     * @return a boolean indicating whether the parameter is hidden
     */
    public final boolean getIsHidden()
    {
        return (Boolean.valueOf(getProperty("ishidden")).booleanValue());
    }

    /**
     *
     * @return true if the parameter is a password, False if it's not
     */
    public final boolean getIsPassword()
    {
        return (Boolean.valueOf(getProperty("isPassword")).booleanValue());
    }

    /**
     * Mehtod used to indicate whether the parameter is an ad hoc
     * @return a boolean indicating whether the parameter is an ad hoc
     */
    public final boolean getIsAdHoc()
    {
        return (Boolean.valueOf(getProperty("isadhoc")).booleanValue());
    }

    /**
     * Method used to indicate whether the parameter is hidden
     * @return a boolean indicating whether the parameter is hidden
     */
    public final boolean isHidden()
    {
        return (Boolean.valueOf(getProperty("ishidden")).booleanValue());
    }

    /**
     * This method sets the parent parameter if one exists
     */
    public final void setCascadingParentParameter( Parameter sParent )
    {
        parentParameter = sParent;
    }

    /**
     * This method sets the children parameter if they exist
     */
    public final void setCascadingChildParameters(LinkedList sChilds )
    {
        childParameterList = sChilds;
    }

    /**
     *
     * @return true if the item is a password, false if it's an ordinary parameter
     */
    public final boolean isPassword()
    {
        return (Boolean.valueOf(getProperty("ispassword")).booleanValue());
    }

    /**
     * @return true if the parameter is found to be an adhoc; false otherwise
     */
    public final boolean isAdHoc()
    {
        return (Boolean.valueOf(getProperty("isadhoc")).booleanValue());
    }

    /**
     *
     * @return true if the item is required, false if it's not required
     */
    public final boolean isRequired()
    {
        return (Boolean.valueOf(getProperty("isrequired")).booleanValue());
    }

    /**
      * Access method for the parameter control type
      * @return the parameter control type
      */
    public String getControlType()
    {
        String retValue = getProperty("controltype");
        // Falls back to "fieldcontroltype" when "controltype" is null or blank after trimming.
        if (retValue == null || (retValue !=null && retValue.trim().length() == 0)) {
                retValue = getProperty("fieldcontroltype");
        }
        return(retValue);
    }

    /**
     * Method used to get the column name
     * @return the column name
     */
    public String getColumnName()
    {
    	return (getProperty("columnName"));
    }

    /**
     * Method used to get the column type
     * @return the column type
     */
    public String getColumnType()
    {
    	return (getProperty("columnType"));
    }
    /**
      * Access method for the prompt parameter propert
      * @return run time prompting flag
      */
    public boolean getPromptParameter()
    {
        return(Boolean.valueOf(getProperty("promptparameter")).booleanValue());
    }

     /**
       * This method gets the list of values of parameter properties
       * @return sValueList Array of parameter properties
       */
    public String[] getSelectValueList()
    {
        // The select lists are stored as arrays through put, not setProperty, so the cast holds
        // only for values stored by the matching setter.
        return ((String[]) get("selectvaluelist"));
    }

   /**
     * Method used to set values of parameter properties
     * @param properties Value of parameter property
     */
    public void setSelectValueList(String[] properties)
    {
        // A null argument leaves any existing list unchanged. It does not clear it.
        if (properties != null)
            put("selectvaluelist", properties);
    }

    /**
     * This method gets the list of operators of parameter properties
     * @return sValueList Array of parameter property
     */
    public String[] getOperatorList()
    {
        return ( (String[]) get("operatorlist"));
    }

    /**
      * Method used to set operators of parameter properties
      * @param list Value of parameter property
      */
    public void setOperatorList(String[] list)
    {
        if (list != null)
            put("operatorlist", list);
    }

    /**
     * This method gets the list of names and values of parameter properties
     * @return sNameValueList Array of parameter properties
     */
    public NameValuePair[] getSelectNameValueList()
    {
        return ( (NameValuePair[]) get("selectnamevaluelist"));
    }

   /**
     * Method used to set names and values of parameter properties
     * @param nvp Value of parameter property
     */
    public void setSelectNameValueList(NameValuePair[] nvp)
    {
        if (nvp != null)
            put("selectnamevaluelist", nvp);
    }

    /**
     * @return true if the parameter has an alias, false otherwise
     */
    public final  boolean hasAlias(){
        return(doesPropertyExist("displayname"));
    }

    /**
     *
     * @return a string representation of the parameter type, e.g. "(Adhoc, Required, string)"
     */
    public final String getTypeString(){

        // Flags are listed in a fixed order, ad hoc then required, each followed by ", ". An ad
        // hoc, required string gives "(Adhoc, Required, string)". With neither flag it gives
        // "(string)".
        ResourceManager rb = StaticFuncs.getResources(getClass(), getLocale());
        boolean[] type = new boolean[]{isAdHoc(),isRequired()};
        String[] tokens = new String[]{rb.getString(R_dstruct.PTYPE_ADHOC),
                                      rb.getString(R_dstruct.PTYPE_REQUIRED)};
        int count=0;
        StringBuffer out = new StringBuffer("(");
        for( count=0; count < type.length; count++ ){
            if( type[count] )
                out.append(tokens[count]).append(", ");
        }
        out.append(getDataType()).append(")");
        return(out.toString());
    }

    /**
     *
     * @param obj
     * @return true if obj is a Parameter with the same name and group, ignoring case
     */
    public boolean equals( Object obj ){
        // Name and group are compared ignoring case.
        if( obj instanceof Parameter ){
            return(((Parameter)obj).getName().equalsIgnoreCase(this.getName()) && ((Parameter)obj).getGroup().equalsIgnoreCase(this.getGroup()));
        } else {
            return(false);
        }
    }

    /**
     *
     * @return a hash computed from "group$name"
     */
    public int hashCode(){
        // Sums twice each character code of "group$name", folded to one case as equals compares
        // them, so character order and case do not matter. For group "g" and name "a":
        // (103 + 36 + 97) * 2 = 472. A null group becomes "null" through String.valueOf.
        int value = 0;

        StringBuffer temp = new StringBuffer(String.valueOf(this.getGroup()));
        temp.append("$").append(this.getName());
        String job = temp.toString();

        int length = job.length();
        for( int i=0; i < length; i++ ){
            value+=Character.toLowerCase(Character.toUpperCase(job.charAt(i)))*2;
        }
        return(value);
    }

    /**
     * @return the DataType constant associated with the DataType String.
     */
    public final int getDataTypeConstant()
    {
        int constParam = 0;
        // Parallel arrays, so both must keep the same length and order. An unrecognised or null
        // type leaves the constant at 0.
        String[] sParameterTypes = {"string", "integer", "double", "date", "currency", "boolean"};
        int[] sParameterConstants = { AcConstants.PARAMETER_DATATYPE_STRING, AcConstants.PARAMETER_DATATYPE_INTEGER,
                AcConstants.PARAMETER_DATATYPE_DOUBLE, AcConstants.PARAMETER_DATATYPE_DATE,
                AcConstants.PARAMETER_DATATYPE_CURRENCY, AcConstants.PARAMETER_DATATYPE_BOOLEAN };

        String sCurrentParameterType = getDataType();
        for( int i=0; i < sParameterConstants.length; i++ ){
            if( sParameterTypes[i].equalsIgnoreCase( sCurrentParameterType )){
                constParam = sParameterConstants[i];
                break;
            }
        }

        // required flag
        if( isRequired() ){
            // The required bit is ORed over the type constant. A required integer gives 8 | 0x20 =
            // 40.
            constParam |= AcConstants.PARAMETER_REQUIRED;
        }
        return(constParam);
    }

    /**
     * Outputs a toString of the parameter
     * @return the parameter as a string
     */
    public String toString(){
        // Shows the default value, not the current value.
        return( this.getGroup()+"$"+this.getName()+"="+this.getDefaultValue() );
    }

    /**
     * assigns the parameterdefinitions elements onto a parameter object
     * @param pParam a ParameterDefinition data structure
     * @return a Parameter object with all of the parameterdefinition elements transfer over
     */
    public Parameter createParameterObject(ParameterDefinition pParam ){
        // Builds a new Parameter from pParam only. This instance is not changed, and the result
        // has no parent or child links.
        Parameter parameter = new Parameter();

        // The name is always set. The other fields are copied only when non-null and are otherwise
        // left absent.
        parameter.setProperty("Name", pParam.getName());

        if( pParam.getDataType() != null ){
            parameter.setProperty("DataType", pParam.getDataType().getValue());
        }

        if( pParam.getIsRequired() != null ){
            parameter.setProperty("IsRequired", pParam.getIsRequired().toString());
        }

        if( pParam.getIsPassword() != null ){
            parameter.setProperty("IsPassword", pParam.getIsPassword().toString());
        }

        if( pParam.getIsHidden() != null ){
            parameter.setProperty("IsHidden", pParam.getIsHidden().toString());
        }

        if( pParam.getDisplayName() != null ){
            parameter.setProperty("DisplayName", pParam.getDisplayName().toString());
        }

        if( pParam.getIsAdHoc() != null ){
            parameter.setProperty("IsAdHoc", pParam.getIsAdHoc().toString());
        }

        if( pParam.getControlType() != null ){
            parameter.setProperty("ControlType", pParam.getControlType().getValue() );
        }

        if( pParam.getColumnType() != null ){
            parameter.setProperty("ColumnType", pParam.getColumnType().getValue() );
        }

        if( pParam.getDefaultValueIsNull() != null ){
            parameter.setProperty("DefaultValueIsNull", pParam.getDefaultValueIsNull().toString());
        }

        if( pParam.getIsViewParameter() != null ){
            parameter.setProperty("IsViewParameter", pParam.getIsViewParameter().toString());
        }


        if ( pParam.getDefaultValue() != null ){
           parameter.setProperty("defaultvalue", pParam.getDefaultValue());
        }
        
        if ( pParam.getHelpText() != null ){
            parameter.setProperty("HelpText", pParam.getHelpText());
        }
        
        if( pParam.getAutoSuggestThreshold() != null ){
            parameter.setProperty("AutoSuggestThreshold", pParam.getAutoSuggestThreshold().toString());
        }
        
        if( pParam.getIsDynamicSelectionList() != null ){
            parameter.setProperty("IsDynamicSelectionList", pParam.getIsDynamicSelectionList().toString());
        }
        
        if( pParam.getDataSourceType() != null ){
            parameter.setProperty("DataSourceType", pParam.getDataSourceType().toString());
        }
        
        if( pParam.getDefaultTableValues() != null ){
            parameter.setProperty("DefaultTableValues", pParam.getDefaultTableValues().toString());
        }
        
        if( pParam.getRecordDefinition() != null ){
            parameter.setProperty("RecordDefinition", pParam.getRecordDefinition().toString());
        }
        
        // An empty select value or operator list is not stored, so the getter returns null for it.
        if( pParam.getSelectValueList() != null && pParam.getSelectValueList().getString().length > 0 ){
            parameter.setSelectValueList( pParam.getSelectValueList().getString() );
        }

        if ( pParam.getOperatorList() != null && pParam.getOperatorList().getString().length > 0 ){
            parameter.setOperatorList(pParam.getOperatorList().getString() );
        }


        // Each pair is copied into a new NameValuePair, so the result does not share pair objects
        // with pParam.
        if( pParam.getSelectNameValueList() != null && pParam.getSelectNameValueList().getNameValuePair() != null && pParam.getSelectNameValueList().getNameValuePair().length > 0 ){
            ArrayOfNameValuePair nvpa = pParam.getSelectNameValueList();
            int count=0;
            NameValuePair[] nvpArray = new NameValuePair[nvpa.getNameValuePair().length];
            for(count=0; count < nvpArray.length; count++ ){
                nvpArray[count] = new NameValuePair();
                nvpArray[count].setName(nvpa.getNameValuePair(count).getName());
                nvpArray[count].setValue(nvpa.getNameValuePair(count).getValue());
            }
            parameter.setSelectNameValueList( nvpArray );
        } else if( pParam.getSelectNameValueList() != null && pParam.getSelectNameValueList().getNameValuePair() == null ){
            parameter.setSelectNameValueList( new NameValuePair[0] );
        }

        return(parameter);
    }

    /**
     * Getter for IsValueNull property
     *
     * @return String indicating whether the IsValueNull property is true
     */
    public String getValueIsNull()
    {
        return valueIsNull;
    }

    /**
     * Setter for IsValueNull property
     * @param v String indicating whether the IsValueNull property is true
     */
    public void setValueIsNull(String v)
    {
        this.valueIsNull = v;
    }
}
