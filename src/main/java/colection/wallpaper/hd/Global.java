/*
 * Holds shared static values for the app: a mutable bgType string and the URLs of remote XML
 * feeds, grouped by wallpaper category. Every URL is HOST_URL followed by the category folder,
 * /xml/ and a file name. Every category except people has a main list, a _down list and a _fav
 * list, while people has separate man and woman lists. All fields are public, static and not
 * final, so any code may reassign them, and the derived URLs are computed once when the class is
 * initialized.
 */
package colection.wallpaper.hd;

public class Global {

	/**
	 * Starts as null until some code assigns it.
	 */
	public static String bgType;
	/**
	 * Base for every feed URL below. Those are concatenated during static initialization, so
	 * assigning a new HOST_URL later does not change them.
	 */
	public static String HOST_URL = "http://wallpaper-host.example/background/";

	/**
	 * For example, Car_Xml_Url below becomes HOST_URL followed by car/xml/car.xml.
	 */
	public static String Nature_Xml_Url = HOST_URL+"nature/xml/nature.xml";
	/**
	 * Each Down variant names a file with _down before .xml in the same category folder.
	 */
	public static String NatureDown_Xml_Url = HOST_URL+"nature/xml/nature_down.xml";
	/**
	 * Each Fav variant uses the _fav suffix in the same way.
	 */
	public static String NatureFav_Xml_Url = HOST_URL+"nature/xml/nature_fav.xml";

	public static String Car_Xml_Url = HOST_URL+"car/xml/car.xml";
	public static String CarDown_Xml_Url = HOST_URL+"car/xml/car_down.xml";
	public static String CarFav_Xml_Url = HOST_URL+"car/xml/car_fav.xml";

	public static String Abstract_Xml_Url = HOST_URL+"abstract/xml/abstract.xml";
	public static String AbstractDown_Xml_Url = HOST_URL+"abstract/xml/abstract_down.xml";
	public static String AbstractFav_Xml_Url = HOST_URL+"abstract/xml/abstract_fav.xml";

	public static String Animal_Xml_Url = HOST_URL+"animal/xml/animal.xml";
	public static String AnimalDown_Xml_Url = HOST_URL+"animal/xml/animal_down.xml";
	public static String AnimalFav_Xml_Url = HOST_URL+"animal/xml/animal_fav.xml";

	public static String Anime_Xml_Url = HOST_URL+"anime/xml/anime.xml";
	public static String AnimeDown_Xml_Url = HOST_URL+"anime/xml/anime_down.xml";
	public static String AnimeFav_Xml_Url = HOST_URL+"anime/xml/anime_fav.xml";

	public static String Dark_Xml_Url = HOST_URL+"dark/xml/dark.xml";
	public static String DarkDown_Xml_Url = HOST_URL+"dark/xml/dark_down.xml";
	public static String DarkFav_Xml_Url = HOST_URL+"dark/xml/dark_fav.xml";

	public static String Flower_Xml_Url = HOST_URL+"flower/xml/flower.xml";
	public static String FlowerDown_Xml_Url = HOST_URL+"flower/xml/flower_down.xml";
	public static String FlowerFav_Xml_Url = HOST_URL+"flower/xml/flower_fav.xml";

	public static String Food_Xml_Url = HOST_URL+"food/xml/food.xml";
	public static String FoodDown_Xml_Url = HOST_URL+"food/xml/food_down.xml";
	public static String FoodFav_Xml_Url = HOST_URL+"food/xml/food_fav.xml";

	public static String Galaxy_Xml_Url = HOST_URL+"galaxy/xml/galaxy.xml";
	public static String GalaxyDown_Xml_Url = HOST_URL+"galaxy/xml/galaxy_down.xml";
	public static String GalaxyFav_Xml_Url = HOST_URL+"galaxy/xml/galaxy_fav.xml";

	public static String Game_Xml_Url = HOST_URL+"game/xml/game.xml";
	public static String GameDown_Xml_Url = HOST_URL+"game/xml/game_down.xml";
	public static String GameFav_Xml_Url = HOST_URL+"game/xml/game_fav.xml";

	public static String Jesus_Xml_Url = HOST_URL+"jesus/xml/jesus.xml";
	public static String JesusDown_Xml_Url = HOST_URL+"jesus/xml/jesus_down.xml";
	public static String JesusFav_Xml_Url = HOST_URL+"jesus/xml/jesus_fav.xml";

	public static String Love_Xml_Url = HOST_URL+"love/xml/love.xml";
	public static String LoveDown_Xml_Url = HOST_URL+"love/xml/love_down.xml";
	public static String LoveFav_Xml_Url = HOST_URL+"love/xml/love_fav.xml";

	public static String Macro_Xml_Url = HOST_URL+"macro/xml/macro.xml";
	public static String MacroDown_Xml_Url = HOST_URL+"macro/xml/macro_down.xml";
	public static String MacroFav_Xml_Url = HOST_URL+"macro/xml/macro_fav.xml";

	public static String Other_Xml_Url = HOST_URL+"other/xml/other.xml";
	public static String OtherDown_Xml_Url = HOST_URL+"other/xml/other_down.xml";
	public static String OtherFav_Xml_Url = HOST_URL+"other/xml/other_fav.xml";

	/**
	 * People is split into man and woman lists instead of main, _down and _fav lists, and both
	 * files sit in the single people folder.
	 */
	public static String PeopleMan_Xml_Url = HOST_URL+"people/xml/people_man.xml";
	public static String PeopleWoman_Xml_Url = HOST_URL+"people/xml/people_woman.xml";

	/**
	 * Hot trends follow the same three-file pattern under the hottrends folder.
	 */
	public static String Hottrends_Xml_Url = HOST_URL+"hottrends/xml/hottrends.xml";
	public static String HottrendsDown_Xml_Url = HOST_URL+"hottrends/xml/hottrends_down.xml";
	public static String HottrendsFav_Xml_Url = HOST_URL+"hottrends/xml/hottrends_fav.xml";

	public static String Tablet_Xml_Url = HOST_URL+"tablet/xml/tablet.xml";
	public static String TabletDown_Xml_Url = HOST_URL+"tablet/xml/tablet_down.xml";
	public static String TabletFav_Xml_Url = HOST_URL+"tablet/xml/tablet_fav.xml";

	public static String Vector_Xml_Url = HOST_URL+"vector/xml/vector.xml";
	public static String VectorDown_Xml_Url = HOST_URL+"vector/xml/vector_down.xml";
	public static String VectorFav_Xml_Url = HOST_URL+"vector/xml/vector_fav.xml";

}
