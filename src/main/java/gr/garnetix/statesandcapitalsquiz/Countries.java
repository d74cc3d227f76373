/*
 * Holds the quiz's fixed data for the 50 states. Each integer constant is an index into three
 * parallel arrays (state name, capital, nickname), which a static initializer fills, and a
 * separate list of non-capital cities is used only as wrong answers. Getters turn an index into a
 * name or into an asset path built from that name. The getRand* methods fill the caller's array
 * with distinct answer choices, put the given correct answer in a random slot and return that
 * slot, so a caller can compare the tapped position with the returned index. getVector hands out a
 * fresh list of all indices.
 */
package gr.garnetix.statesandcapitalsquiz;

import java.util.Random;
import java.util.Vector;

public class Countries {
	// Country Constants
	public static final int totalNum = 50;
	public static final int firstCountry = 0;

	/**
	 * Codes run from 0 to 49 in alphabetical order and are used directly as array indices, so they
	 * must stay dense and unique, or Load would overwrite one entry and leave another null.
	 */
	public static final int Alabama = 0;
	public static final int Alaska = 1;
	public static final int Arizona = 2;
	public static final int Arkansas = 3;
	public static final int California = 4;
	public static final int Colorado = 5;
	public static final int Connecticut = 6;
	public static final int Delaware = 7;
	public static final int Florida = 8;
	public static final int Georgia = 9;
	public static final int Hawaii = 10;
	public static final int Idaho = 11;
	public static final int Illinois = 12;
	public static final int Indiana = 13;
	public static final int Iowa = 14;
	public static final int Kansas = 15;
	public static final int Kentucky = 16;
	public static final int Louisiana = 17;
	public static final int Maine = 18;
	public static final int Maryland = 19;
	public static final int Massachusetts = 20;
	public static final int Michigan = 21;
	public static final int Minnesota = 22;
	public static final int Mississippi = 23;
	public static final int Missouri = 24;
	public static final int Montana = 25;
	public static final int Nebraska = 26;
	public static final int Nevada = 27;
	public static final int NewHampshire = 28;
	public static final int NewJersey = 29;
	public static final int NewMexico = 30;
	public static final int NewYork = 31;
	public static final int NorthCarolina = 32;
	public static final int NorthDakota = 33;
	public static final int Ohio = 34;
	public static final int Oklahoma = 35;
	public static final int Oregon = 36;
	public static final int Pennsylvania = 37;
	public static final int RhodeIsland = 38;
	public static final int SouthCarolina = 39;
	public static final int SouthDakota = 40;
	public static final int Tennessee = 41;
	public static final int Texas = 42;
	public static final int Utah = 43;
	public static final int Vermont = 44;
	public static final int Virginia = 45;
	public static final int Washington = 46;
	public static final int WestVirginia = 47;
	public static final int Wisconsin = 48;
	public static final int Wyoming = 49;

	// Country Words
	private static final String[] countryNames = new String[totalNum];
	/**
	 * Indexed by the same code as countryNames; Load writes all three arrays together, so a code
	 * is valid for all of them or none.
	 */
	private static final String[] capitalNames = new String[totalNum];
	private static final String[] nicknames = new String[totalNum];
	/**
	 * Decoy cities that getRandCity draws alongside the capitals. Lewiston appears twice and
	 * Augusta, Jackson, Salem and Charleston also match capitals, so those names are drawn more
	 * often.
	 */
	private static final Vector<String> cityNames = new Vector<String>();

	// Load Countries
	static {
		// Java runs static initializers in source order, so the array fields above must stay
		// declared before this block or Load would write into null arrays.
		Load(Alabama, "Alabama", "Montgomery", "Yellowhammer State");
		Load(Alaska, "Alaska", "Juneau", "Last Frontier");
		Load(Arizona, "Arizona", "Phoenix", "Grand Canyon State");
		Load(Arkansas, "Arkansas", "Little Rock", "Natural State");
		Load(California, "California", "Sacramento", "Golden State");
		Load(Colorado, "Colorado", "Denver", "Centennial State");
		Load(Connecticut, "Connecticut", "Hartford", "Constitution State");
		Load(Delaware, "Delaware", "Dover", "First State");
		Load(Florida, "Florida", "Tallahassee", "Sunshine State");
		Load(Georgia, "Georgia", "Atlanta", "Peach State");
		Load(Hawaii, "Hawaii", "Honolulu", "Aloha State");
		Load(Idaho, "Idaho", "Boise", "Gem State");
		Load(Illinois, "Illinois", "Springfield", "Prairie State");
		Load(Indiana, "Indiana", "Indianapolis", "Hoosier State");
		Load(Iowa, "Iowa", "Des Moines", "Hawkeye State");
		Load(Kansas, "Kansas", "Topeka", "Sunflower State");
		Load(Kentucky, "Kentucky", "Frankfort", "Bluegrass State");
		Load(Louisiana, "Louisiana", "Baton Rouge", "Pelican State");
		Load(Maine, "Maine", "Augusta", "Vacationland");
		Load(Maryland, "Maryland", "Annapolis", "Old Line State");
		Load(Massachusetts, "Massachusetts", "Boston", "The Bay State");
		Load(Michigan, "Michigan", "Lansing", "The Great Lakes State");
		Load(Minnesota, "Minnesota", "Saint Paul", "North Star State");
		Load(Mississippi, "Mississippi", "Jackson", "Magnolia State");
		Load(Missouri, "Missouri", "Jefferson City", "Show-Me State");
		Load(Montana, "Montana", "Helena", "Treasure State");
		Load(Nebraska, "Nebraska", "Lincoln", "Cornhusker State");
		Load(Nevada, "Nevada", "Carson City", "Silver State");
		Load(NewHampshire, "New Hampshire", "Concord", "Granite State");
		Load(NewJersey, "New Jersey", "Trenton", "Garden State");
		Load(NewMexico, "New Mexico", "Santa Fe", "Land of Enchantment");
		Load(NewYork, "New York", "Albany", "The Empire State");
		Load(NorthCarolina, "North Carolina", "Raleigh", "Old North State");
		Load(NorthDakota, "North Dakota", "Bismarck", "Peace Garden State");
		Load(Ohio, "Ohio", "Columbus", "Buckeye State");
		Load(Oklahoma, "Oklahoma", "Oklahoma City", "Sooner State");
		Load(Oregon, "Oregon", "Salem", "Beaver State");
		Load(Pennsylvania, "Pennsylvania", "Harrisburg", "Keystone State");
		Load(RhodeIsland, "Rhode Island", "Providence", "Ocean State");
		Load(SouthCarolina, "South Carolina", "Columbia", "Palmetto State");
		Load(SouthDakota, "South Dakota", "Pierre", "Mount Rushmore State");
		Load(Tennessee, "Tennessee", "Nashville", "Volunteer State");
		Load(Texas, "Texas", "Austin", "Lone Star State");
		Load(Utah, "Utah", "Salt Lake City", "Beehive State");
		Load(Vermont, "Vermont", "Montpelier", "Green Mountain State");
		Load(Virginia, "Virginia", "Richmond", "The Old Dominion");
		Load(Washington, "Washington", "Olympia", "Evergreen State");
		Load(WestVirginia, "West Virginia", "Charleston", "Mountain State");
		Load(Wisconsin, "Wisconsin", "Madison", "America's Dairyland");
		Load(Wyoming, "Wyoming", "Cheyenne", "Equality State");
		
		// This order has no link to the state codes; only the decoys' position after the capitals
		// in getRandCity matters.
		cityNames.add("Birmingham");
		cityNames.add("Anchorage");
		cityNames.add("Tucson");
		cityNames.add("Fort Smith");
		cityNames.add("Los Angeles");
		cityNames.add("Colorado Springs");
		cityNames.add("Bridgeport");
		cityNames.add("Wilmington");
		cityNames.add("Miami");
		cityNames.add("Augusta");
		cityNames.add("Hilo");
		cityNames.add("Nampa");
		cityNames.add("Chicago");
		cityNames.add("Fort Wayne");
		cityNames.add("Davenport");
		cityNames.add("New Orleans");
		cityNames.add("Lewiston");
		cityNames.add("Baltimore");
		cityNames.add("Worcester");
		cityNames.add("Detroit");
		cityNames.add("Minneapolis");
		cityNames.add("Jackson");
		cityNames.add("Louisville");
		cityNames.add("San Francisco");
		cityNames.add("Lewiston");
		cityNames.add("Omaha");
		cityNames.add("Las Vegas");
		cityNames.add("Nashua");
		cityNames.add("Newark");
		cityNames.add("Albuquerque");
		cityNames.add("New York City");
		cityNames.add("Charlotte");
		cityNames.add("Fargo");
		cityNames.add("Cleveland");
		cityNames.add("Tulsa");
		cityNames.add("Salem");
		cityNames.add("Pittsburg");
		cityNames.add("San Juan");
		cityNames.add("Warwick");
		cityNames.add("Rock Hill");
		cityNames.add("Sioux Falls");
		cityNames.add("Memphis");
		cityNames.add("Houston");
		cityNames.add("West Valley City");
		cityNames.add("Essex");
		cityNames.add("Norfolk");
		cityNames.add("Seattle");
		cityNames.add("Charleston");
		cityNames.add("Milwaukee");
		cityNames.add("Casper");
	}

	/**
	 * Stores one state's three words at the slot given by its code; a code outside 0..49 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static void Load(int countryCode, String countryName,
			String capitalName, String nickname) {
		countryNames[countryCode] = countryName;
		capitalNames[countryCode] = capitalName;
		nicknames[countryCode] = nickname;
	}

	public static String getCountryName(int countryCode) {
		return countryNames[countryCode];
	}

	public static String getCapitalName(int countryCode) {
		return capitalNames[countryCode];
	}

	public static String getNickname(int countryCode) {
		return nicknames[countryCode];
	}

	/**
	 * Builds an asset path from the capital's name with spaces kept, e.g. Alabama gives
	 * cities/Montgomery.jpg, so image files must be named exactly after these strings.
	 */
	public static String getCapitalImage(int countryCode) {
		return "cities/" + capitalNames[countryCode] + ".jpg";
	}

	/**
	 * Keyed by state name, e.g. NewYork gives maps/New York.jpg; flag paths follow the same rule.
	 */
	public static String getMapImage(int countryCode) {
		return "maps/" + countryNames[countryCode] + ".jpg";
	}

	public static String getFlagImage(int countryCode) {
		return "flags/" + countryNames[countryCode] + ".jpg";
	}

	// Vector of all country codes; callers get a copy
	private static final Vector<Integer> vector = new Vector<Integer>();

	// Load the vector
	static {
		// Fills codes 0..49 once at class load; this block comes after the vector field, so that
		// field already exists.
		for (int countryCode = 0; countryCode < totalNum; countryCode++) {
			vector.add(countryCode);
		}
	}

	public static Vector<Integer> getVector() {
		// Returns a new Vector on each call, so callers can shuffle or remove codes without
		// changing the master list.
		return new Vector<Integer>(vector);
	}

	// Random Engine
	private static final Random rand = new Random();

	private static String getRandCity() {
		// One range covers the capitals and then the decoys: nextInt(100) returning 7 gives
		// getCapitalName(7), Dover, while 63 gives cityNames.get(13), Fort Wayne.
		int randIndex = rand.nextInt(totalNum + cityNames.size());
		return (randIndex < totalNum) ? getCapitalName(randIndex) : cityNames.get(randIndex - totalNum);
	}

	/**
	 * cities.length must be at least 1, because nextInt(0) throws, and at most the number of
	 * distinct names, or the retry loop never ends.
	 */
	public static int getRandCities(String includeCity, String[] cities) {
		// Clear our String array
		for (int i = 0; i < cities.length; i++)
			cities[i] = "";
		// Put the given city at a random index
		int includeCityIndex = rand.nextInt(cities.length);
		// The answer is placed before filling, so the uniqueness check also rejects a random pick
		// equal to it.
		cities[includeCityIndex] = includeCity;
		// Fill the array
		for (int i = 0; i < cities.length; i++) {
			if (cities[i] == "") {
				boolean isUnique;
				// Redraws until the pick matches no other slot; the comparison is by reference,
				// which matches names taken from identical string literals.
				do {
					isUnique = true;
					cities[i] = getRandCity();
					for (int j = 0; j < cities.length; j++) {
						if ((i != j) && (cities[i] == cities[j])) {
							isUnique = false;
							break;
						}
					}
				} while (isUnique == false);
			}
		}

		// Slot holding the correct answer, for the caller to compare with the chosen slot.
		return includeCityIndex;
	}
	
	private static String getRandCountry() {
		return getCountryName(rand.nextInt(totalNum));
	}

	/**
	 * Same scheme as getRandCities but over the 50 state names, so countries.length must be 1 to
	 * 50.
	 */
	public static int getRandCountries(String includeCountry, String[] countries) {
		// Clear the whole country string array
		for (int i = 0; i < countries.length; i++)
			countries[i] = "";
		// Put the given country at a random index
		int includeCountryIndex = rand.nextInt(countries.length);
		countries[includeCountryIndex] = includeCountry;
		// Fill the array
		for (int i = 0; i < countries.length; i++) {
			if (countries[i] == "") {
				boolean isUnique;
				do {
					isUnique = true;
					countries[i] = getRandCountry();
					for (int j = 0; j < countries.length; j++) {
						// Blank slots are skipped, so only filled answers count as clashes: with
						// four slots and the answer at slot 2, slot 0 is checked only against slot
						// 2.
						if ((i != j) && (countries[j] != "")
								&& (countries[i] == countries[j])) {
							isUnique = false;
							break;
						}
					}
				} while (isUnique == false);
			}
		}
		
		return includeCountryIndex;
	}
	
	private static String getRandNickname() {
		// Nicknames in the table are all different, so up to 50 choices can be made unique.
		return getNickname(rand.nextInt(totalNum));
	}
	
	/**
	 * Mirrors getRandCountries with nicknames; the array is named countries but holds nickname
	 * strings.
	 */
	public static int getRandNicknames(String includeNickname, String[] countries) {
		// Clear the whole country string array
		for (int i = 0; i < countries.length; i++)
			countries[i] = "";
		// Put the given nickname at a random index
		int includeNicknameIndex = rand.nextInt(countries.length);
		countries[includeNicknameIndex] = includeNickname;
		// Fill the array
		for (int i = 0; i < countries.length; i++) {
			if (countries[i] == "") {
				boolean isUnique;
				do {
					isUnique = true;
					countries[i] = getRandNickname();
					for (int j = 0; j < countries.length; j++) {
						if ((i != j) && (countries[j] != "")
								&& (countries[i] == countries[j])) {
							isUnique = false;
							break;
						}
					}
				} while (isUnique == false);
			}
		}
		
		return includeNicknameIndex;
	}
	
}
