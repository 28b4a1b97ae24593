/*
 * Tests CurrentTableBean row editing and TableParameterListBean lookups on unknown tables,
 * building beans straight from Record rows.
 */
package com.obvivio.activeportal.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.obvivio.schemas.Record;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class TableBeansTest {
	private static CurrentTableBean table(Record... rows) {
		CurrentTableBean t = new CurrentTableBean();
		// Wrapped in an ArrayList, because Arrays.asList is fixed-size and the bean's insertRow
		// needs a list that can grow.
		t.setRows(new ArrayList(Arrays.asList(rows)));
		return t;
	}

	@Test
	public void fieldDefinitionsOfAnUnknownTableAreNull() {
		TableParameterListBean tables = new TableParameterListBean();
		assertNull(tables.getFieldDefinition("Orders", "Qty"));
		assertNull(tables.getFieldDefinitions("Orders"));
	}

	@Test
	public void theEditedRowFollowsAnInsertBeforeIt() {
		Record a = new Record(), b = new Record(), edited = new Record();
		CurrentTableBean t = table(a, b);
		// Rows [a,b] with row 1 (b) being edited; the insert goes in front to give [new,a,b], the
		// edit index moves to 2, and the update replaces b.
		t.setEditingRow(1);
		t.insertRow(new Record());
		t.updateCurrentRow(edited);
		assertSame(a, t.getRow(1));
		assertSame(edited, t.getRow(2));
	}

	@Test
	public void noRowIsEditedAfterTheRowsAreCleared() {
		CurrentTableBean t = table(new Record(), new Record());
		t.setEditingRow(1);
		t.deleteAllRows();
		// After clearing, the update must not bring back a row, so the size stays 0.
		t.updateCurrentRow(new Record());
		assertEquals(0, t.getRows().size());
	}
}
