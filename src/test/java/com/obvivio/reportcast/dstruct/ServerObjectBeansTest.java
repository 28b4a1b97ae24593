/*
 * Fills server object beans through their string property setters and checks the typed values
 * their getters give back. The beans covered are job version names and expiry, schedule dates and
 * times, a parameter built from a definition and linked into a cascade, and user, channel and
 * privilege reads. Each test calls WebApp.root() before building any bean, and bad strings are set
 * on purpose to show the fallback each getter uses.
 */
package com.obvivio.reportcast.dstruct;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obvivio.WebApp;
import com.obvivio.schemas.ArrayOfNameValuePair;
import com.obvivio.schemas.ArrayOfString;
import com.obvivio.schemas.DataType;
import com.obvivio.schemas.NameValuePair;
import com.obvivio.schemas.ParameterDefinition;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.LinkedList;

import org.junit.Test;

public class ServerObjectBeansTest {
	@Test
	public void jobInputVersionNamesAndExpirationDate() {
		WebApp.root();
		JobInput job = new JobInput();
		// With no version name property set, the number "7" and the flag true are expected to give
		// "Version007". A non-numeric number gives "N/A", and the flag false gives an empty
		// string.
		assertEquals("Version007", job.getOutputFileVersionName("7", true));
		assertEquals("N/A", job.getInputFileVersionName("abc", true));
		assertEquals("", job.getInputFileVersionName("7", false));
		// Once the name property is set, it wins over the number for the same call.
		job.setProperty("InputFileVersionName", "Draft");
		assertEquals("Draft", job.getInputFileVersionName("7", true));
		job.setProperty("ExpirationDate", "2024-03-01T12:00:00");
		assertNotNull(job.getExpirationDate());
		// An unparseable expiration string makes getExpirationDate return null, and the expiration
		// age then reads -1.
		job.setProperty("ExpirationDate", "soon");
		assertNull(job.getExpirationDate());
		assertEquals(-1, job.getExpirationAge());
	}

	@Test
	public void scheduleDatesAndTimes() {
		WebApp.root();
		ScheduleDetail s = new ScheduleDetail();
		s.setProperty("ScheduleStartDate", "2024-03-01");
		s.setProperty("StartTime", "13:45:00");
		// The grace period is set to a non-number on purpose, and 0 is expected back rather than
		// an exception.
		s.setProperty("GracePeriodInSeconds", "x");
		s.setExcludedDates("2024-12-25");
		assertEquals(new GregorianCalendar(2024, Calendar.MARCH, 1).getTime(), s.getStartDate());
		// A time given alone is expected on the epoch day, in the default time zone that
		// GregorianCalendar uses when no zone is passed.
		assertEquals(new GregorianCalendar(1970, Calendar.JANUARY, 1, 13, 45).getTime(), s.getStartTime());
		assertNull(s.getEndDate());
		assertEquals(0, s.getGracePeriod());
		assertEquals(Arrays.asList("2024-12-25"), s.getExcludedDates());
	}

	@Test
	public void parameterFromDefinitionWithCascadingNames() {
		WebApp.root();
		ParameterDefinition def = new ParameterDefinition();
		def.setName("City");
		def.setDataType(new DataType("string") {
		});
		def.setIsRequired(Boolean.TRUE);
		def.setIsAdHoc(Boolean.TRUE);
		def.setDefaultValue("Paris");
		def.setSelectValueList(new ArrayOfString(new String[] { "Paris", "Lyon" }));
		NameValuePair pair = new NameValuePair();
		pair.setName("Paris");
		pair.setValue("75");
		def.setSelectNameValueList(new ArrayOfNameValuePair(new NameValuePair[] { pair }));
		// createParameterObject copies the definition into a new Parameter. The type string lists
		// the ad hoc and required flags before the type name.
		Parameter city = new Parameter().createParameterObject(def);
		assertEquals("(Adhoc, Required, string)", city.getTypeString());
		// The data type constant is expected to be two flag values joined by bitwise or: 16 | 0x20
		// is 48.
		assertEquals(16 | 0x20, city.getDataTypeConstant());
		assertArrayEquals(new String[] { "Paris", "Lyon" }, city.getSelectValueList());
		assertEquals("75", city.getSelectNameValueList()[0].getValue());
		assertTrue(city.getStartExpanded());
		city.setProperty("startExpanded", "false");
		assertFalse(city.getStartExpanded());

		Parameter country = new Parameter();
		country.setProperty("Name", "Country");
		Parameter region = new Parameter();
		region.setProperty("Name", "Region");
		// The cascade is linked both ways by hand: each parent holds a list of its children, and
		// each child points back to its parent.
		country.setCascadingChildParameters(new LinkedList<Object>(Arrays.asList(region)));
		region.setCascadingChildParameters(new LinkedList<Object>(Arrays.asList(city)));
		city.setCascadingParentParameter(region);
		region.setCascadingParentParameter(country);
		// Child names cover the whole chain below the top, grandchild included, and City's first
		// preceding parameter is the top of the chain. City has no children, so it yields null
		// rather than an empty array.
		assertArrayEquals(new String[] { "Region", "City" }, country.getCascadingChildParameterNames());
		assertEquals("Country", city.getProcedingParameters()[0].getName());
		assertNull(city.getCascadingChildParameterNames());
	}

	@Test
	public void userChannelAndPrivilegeAsCallersReadThem() {
		WebApp.root();
		User user = new User();
		user.setProperty("HomeFolder", "home/ann");
		user.setProperty("MaxJobPriority", "500");
		// The home folder is stored without a leading slash and is expected back with one.
		assertEquals("/home/ann", user.getHomeFolder());
		assertEquals(500, user.getJobPriority());
		assertEquals("none", user.getProperty("Email", "none"));

		Channel a = new Channel();
		a.setProperty("Id", "7");
		a.setProperty("Name", "News");
		Channel b = new Channel();
		b.setProperty("Name", "News");
		// The channels are equal although only one has an Id, and their hashes still match once
		// the Ids differ. So neither equality nor the hash is expected to depend on the Id.
		assertTrue(a.equals(b));
		b.setProperty("Id", "8");
		assertEquals(a.hashCode(), b.hashCode());

		Privilege role = new Privilege();
		role.setProperty("UserGroupName", "Sales");
		role.setProperty("AccessRight", "VR");
		// A privilege set by group name is not a user and is named after the group. One set by
		// user name reports isUser and is named after the user.
		assertFalse(role.isUser());
		assertEquals("Sales", role.getName());
		Privilege user2 = new Privilege();
		user2.setProperty("UserName", "ann");
		assertTrue(user2.isUser());
		assertEquals("ann", user2.getName());
	}
}
