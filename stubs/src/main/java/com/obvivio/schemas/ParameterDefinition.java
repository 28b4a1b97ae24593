/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

/**
 * Both equals and hashCode are inherited from Object, so two definitions holding the same values
 * are not equal in this stub, whereas Axis-generated beans compare and hash every field.
 */
public class ParameterDefinition implements java.io.Serializable {
   private String name;
   private DataType dataType;
   private String displayName;
   private Boolean isRequired;
   private Boolean isPassword;
   private Boolean isHidden;
   private Boolean isAdHoc;
   private Boolean isViewParameter;
   private Boolean isDynamicSelectionList;
   private Boolean defaultValueIsNull;
   private String defaultValue;
   private String helpText;
   private ParameterDefinitionControlType controlType;
   private DataType columnType;
   private Integer autoSuggestThreshold;
   private String dataSourceType;
   private ArrayOfRecord defaultTableValues;
   private ArrayOfFieldDefinition recordDefinition;
   private ArrayOfString selectValueList;
   private ArrayOfString operatorList;
   private ArrayOfNameValuePair selectNameValueList;

   public ParameterDefinition() {
   }

   public ParameterDefinition(String name, DataType dataType, String displayName, Boolean isRequired, Boolean isPassword, Boolean isHidden, Boolean isAdHoc, Boolean isViewParameter, Boolean isDynamicSelectionList, Boolean defaultValueIsNull, String defaultValue, String helpText, ParameterDefinitionControlType controlType, DataType columnType, Integer autoSuggestThreshold, String dataSourceType, ArrayOfRecord defaultTableValues, ArrayOfFieldDefinition recordDefinition, ArrayOfString selectValueList, ArrayOfString operatorList, ArrayOfNameValuePair selectNameValueList) {
      this.name = name;
      this.dataType = dataType;
      this.displayName = displayName;
      this.isRequired = isRequired;
      this.isPassword = isPassword;
      this.isHidden = isHidden;
      this.isAdHoc = isAdHoc;
      this.isViewParameter = isViewParameter;
      this.isDynamicSelectionList = isDynamicSelectionList;
      this.defaultValueIsNull = defaultValueIsNull;
      this.defaultValue = defaultValue;
      this.helpText = helpText;
      this.controlType = controlType;
      this.columnType = columnType;
      this.autoSuggestThreshold = autoSuggestThreshold;
      this.dataSourceType = dataSourceType;
      this.defaultTableValues = defaultTableValues;
      this.recordDefinition = recordDefinition;
      this.selectValueList = selectValueList;
      this.operatorList = operatorList;
      this.selectNameValueList = selectNameValueList;
   }

   public String getName() {
      return this.name;
   }

   public void setName(String name) {
      this.name = name;
   }

   public DataType getDataType() {
      return this.dataType;
   }

   public void setDataType(DataType dataType) {
      this.dataType = dataType;
   }

   public String getDisplayName() {
      return this.displayName;
   }

   public void setDisplayName(String displayName) {
      this.displayName = displayName;
   }

   public Boolean getIsRequired() {
      return this.isRequired;
   }

   public void setIsRequired(Boolean isRequired) {
      this.isRequired = isRequired;
   }

   public Boolean getIsPassword() {
      return this.isPassword;
   }

   public void setIsPassword(Boolean isPassword) {
      this.isPassword = isPassword;
   }

   public Boolean getIsHidden() {
      return this.isHidden;
   }

   public void setIsHidden(Boolean isHidden) {
      this.isHidden = isHidden;
   }

   public Boolean getIsAdHoc() {
      return this.isAdHoc;
   }

   public void setIsAdHoc(Boolean isAdHoc) {
      this.isAdHoc = isAdHoc;
   }

   public Boolean getIsViewParameter() {
      return this.isViewParameter;
   }

   public void setIsViewParameter(Boolean isViewParameter) {
      this.isViewParameter = isViewParameter;
   }

   public Boolean getIsDynamicSelectionList() {
      return this.isDynamicSelectionList;
   }

   public void setIsDynamicSelectionList(Boolean isDynamicSelectionList) {
      this.isDynamicSelectionList = isDynamicSelectionList;
   }

   public Boolean getDefaultValueIsNull() {
      return this.defaultValueIsNull;
   }

   public void setDefaultValueIsNull(Boolean defaultValueIsNull) {
      this.defaultValueIsNull = defaultValueIsNull;
   }

   public String getDefaultValue() {
      return this.defaultValue;
   }

   public void setDefaultValue(String defaultValue) {
      this.defaultValue = defaultValue;
   }

   public String getHelpText() {
      return this.helpText;
   }

   public void setHelpText(String helpText) {
      this.helpText = helpText;
   }

   public ParameterDefinitionControlType getControlType() {
      return this.controlType;
   }

   public void setControlType(ParameterDefinitionControlType controlType) {
      this.controlType = controlType;
   }

   public DataType getColumnType() {
      return this.columnType;
   }

   public void setColumnType(DataType columnType) {
      this.columnType = columnType;
   }

   public Integer getAutoSuggestThreshold() {
      return this.autoSuggestThreshold;
   }

   public void setAutoSuggestThreshold(Integer autoSuggestThreshold) {
      this.autoSuggestThreshold = autoSuggestThreshold;
   }

   public String getDataSourceType() {
      return this.dataSourceType;
   }

   public void setDataSourceType(String dataSourceType) {
      this.dataSourceType = dataSourceType;
   }

   public ArrayOfRecord getDefaultTableValues() {
      return this.defaultTableValues;
   }

   public void setDefaultTableValues(ArrayOfRecord defaultTableValues) {
      this.defaultTableValues = defaultTableValues;
   }

   public ArrayOfFieldDefinition getRecordDefinition() {
      return this.recordDefinition;
   }

   public void setRecordDefinition(ArrayOfFieldDefinition recordDefinition) {
      this.recordDefinition = recordDefinition;
   }

   public ArrayOfString getSelectValueList() {
      return this.selectValueList;
   }

   public void setSelectValueList(ArrayOfString selectValueList) {
      this.selectValueList = selectValueList;
   }

   public ArrayOfString getOperatorList() {
      return this.operatorList;
   }

   public void setOperatorList(ArrayOfString operatorList) {
      this.operatorList = operatorList;
   }

   public ArrayOfNameValuePair getSelectNameValueList() {
      return this.selectNameValueList;
   }

   public void setSelectNameValueList(ArrayOfNameValuePair selectNameValueList) {
      this.selectNameValueList = selectNameValueList;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(ParameterDefinition.class, "http://schemas.obvivio.com/actuate11");
   }
}
