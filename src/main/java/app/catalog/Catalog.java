/*
 * Builds a shared, lazily filled map from decoded string keys to MovieInfo records and returns one
 * record's getTrailerUrl value, chosen at random. loadItems fills the static items field on its
 * first call and returns that same map on later calls. pickRandom calls loadItems only while items
 * is still null, copies the keys into a list, draws one uniformly, logs the chosen value and
 * returns it. Loading the class also runs a static initializer that decodes further strings into
 * collections nobody reads, so those decode calls happen before either method can run.
 */
package app.catalog;

import android.util.Log;

import app.model.MovieInfo;
import app.util.StringDecoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Every member is static, so the class is used without an instance, and final blocks subclassing.
 */
public final class Catalog {
    /**
     * Shared cache of decoded keys to MovieInfo values, null until loadItems runs; the null test
     * in both methods decides whether the entries get built. The field is public and raw-typed, so
     * any code may replace it or add to it. pickRandom casts each value it reads to MovieInfo, so
     * a value of another type stored here would throw ClassCastException there. Setting the field
     * back to null makes the next pickRandom or loadItems call build a fresh map.
     */
    public static HashMap items;

    // These tables are built and discarded; nothing keeps a reference to them.
    static {
        // Decodes three strings into an ArrayList that is then dropped. The decode calls still run
        // once, while the class initializes. An exception thrown by StringDecoder.decode here
        // would surface as an ExceptionInInitializerError on the first use of Catalog, before
        // pickRandom or loadItems could run.
        new ArrayList<>(Arrays.asList(new String[]{StringDecoder.decode(3942121544871109117L), StringDecoder.decode(3942121317237842429L),
                StringDecoder.decode(3942121089604575741L)}));
        // Anonymous HashMap subclass whose instance initializer block fills it while it is
        // constructed. Its seven puts run in order, and if two decoded keys were equal the later
        // put would replace the earlier value, leaving fewer than seven entries.
        new HashMap<String, List<String>>() {
            {
                // Each value is Arrays.asList over an empty array, which gives a fixed-size empty
                // list: reads return nothing, and add or remove would throw
                // UnsupportedOperationException.
                put(StringDecoder.decode(3942120101762097661L), Arrays.asList(new String[0]));
                put(StringDecoder.decode(3942120071697326589L), Arrays.asList(new String[0]));
                put(StringDecoder.decode(3942120033042620925L), Arrays.asList(new String[0]));
                put(StringDecoder.decode(3942119994387915261L), Arrays.asList(new String[0]));
                put(StringDecoder.decode(3942119960028176893L), Arrays.asList(new String[0]));
                put(StringDecoder.decode(3942119934258373117L), Arrays.asList(new String[0]));
                // Last of the seven puts; since this map is never read, neither their order nor
                // any key collision changes what pickRandom or loadItems return.
                put(StringDecoder.decode(3942119908488569341L), Arrays.asList(new String[0]));
            }
        };
    }

    /**
     * Gets its result by loading the map on first use, copying the key set into a list so it can
     * be indexed, drawing an index, and looking the key back up. With 61 distinct keys,
     * nextInt(61) yields 0 to 60, so each key has a one-in-61 chance. The list follows HashMap
     * iteration order, which does not change the odds of a uniform draw.
     */
    public static String pickRandom() {
		// Only a null field triggers loading. A map that is non-null but has been emptied is used
		// as it stands, and an empty key list then makes nextInt(0) throw
		// IllegalArgumentException.
		if (items == null) {
			// The returned map is ignored because loadItems has already stored it in items, and
			// the following lines read the field directly.
			loadItems();
		}
		// Each call builds its own Random with the default constructor's seed, so successive calls
		// do not share one generator or sequence.
		Random rand = new Random();
		// Copying keySet into an ArrayList gives index access. Because it is a copy, changes made
		// to items after this line do not affect the list used for this draw.
		ArrayList<String> keys = new ArrayList<String>(items.keySet());
		// nextInt(n) returns a value from 0 to n-1, so the index always falls inside the list;
		// with 3 keys, for example, it returns 0, 1 or 2 and picks the first, second or third key
		// in iteration order.
		String randomKey = keys.get(rand.nextInt(keys.size()));
		// Logs at info level with a decoded tag and a decoded prefix joined to the chosen value.
		// If getTrailerUrl returned null, string concatenation would log the text null rather than
		// fail. The lookup and cast repeat on the next line, which returns the same value because
		// the key and map are unchanged between the two calls.
		Log.i(StringDecoder.decode(3942330495030059517L), StringDecoder.decode(3942330477850190333L) + ((MovieInfo)items.get(randomKey)).getTrailerUrl());
		return ((MovieInfo)items.get(randomKey)).getTrailerUrl();
    }

    /**
     * Builds the catalog on the first call and returns the same map object on every call after
     * that. The unchecked cast to Map<String, MovieInfo> compiles because items is raw, and it
     * holds only while String keys and MovieInfo values are all that is put in. Callers share the
     * returned map with pickRandom, so changes made through it are seen by later draws.
     */
    public static final Map<String, MovieInfo> loadItems() {
        // A non-null field means the entries were already built, so the decode work below runs
        // once for each change of the field from null to a map.
        if (items != null) {
            // Returns the cached map unchanged. Entries added or removed by other code since the
            // first build are kept, because nothing here rebuilds a map that is already non-null.
            return (Map<String, MovieInfo>) items;
        }

   		// Assigns the empty map to the field before filling it, so items is non-null from here on
   		// and the puts below add to this same object. Its final size is the count of distinct
   		// decoded keys, at most 61 from the 61 puts that follow.
   		items = new HashMap();

        // Each put decodes one key and seven constructor arguments, passed to MovieInfo in the
        // order written. Every decode runs eagerly here, so the full cost of all these calls falls
        // on the first loadItems or pickRandom call.
        items.put(StringDecoder.decode(3942330383360909821L), new MovieInfo(StringDecoder.decode(3942330323231367677L), StringDecoder.decode(3942330263101825533L), StringDecoder.decode(3942330026878624253L), StringDecoder.decode(3942329782065488381L), StringDecoder.decode(3942329468532875773L), StringDecoder.decode(3942329386928497149L), StringDecoder.decode(3942329326798955005L)));
        // If a decoded key equals one already present, HashMap.put replaces the earlier MovieInfo.
        // The later line then wins, and the map ends with one entry fewer than the number of puts.
        items.put(StringDecoder.decode(3942329301029151229L), new MovieInfo(StringDecoder.decode(3942329228014707197L), StringDecoder.decode(3942329155000263165L), StringDecoder.decode(3942328905892159997L), StringDecoder.decode(3942328648194122237L), StringDecoder.decode(3942328012538962429L), StringDecoder.decode(3942327930934583805L), StringDecoder.decode(3942326410516161021L)));
        items.put(StringDecoder.decode(3942326384746357245L), new MovieInfo(StringDecoder.decode(3942326294552044029L), StringDecoder.decode(3942326204357730813L), StringDecoder.decode(3942325938069758461L), StringDecoder.decode(3942325663191851517L), StringDecoder.decode(3942325199335383549L), StringDecoder.decode(3942325117731004925L), StringDecoder.decode(3942323996744540669L)));
        items.put(StringDecoder.decode(3942323962384802301L), new MovieInfo(StringDecoder.decode(3942323928025063933L), StringDecoder.decode(3942323893665325565L), StringDecoder.decode(3942323683211928061L), StringDecoder.decode(3942323464168595965L), StringDecoder.decode(3942321355339653629L), StringDecoder.decode(3942321273735275005L), StringDecoder.decode(3942320436216652285L)));
        items.put(StringDecoder.decode(3942320401856913917L), new MovieInfo(StringDecoder.decode(3942320337432404477L), StringDecoder.decode(3942320273007895037L), StringDecoder.decode(3942320032489726461L), StringDecoder.decode(3942319783381623293L), StringDecoder.decode(3942318572200845821L), StringDecoder.decode(3942318490596467197L), StringDecoder.decode(3942317090437128701L)));
        items.put(StringDecoder.decode(3942317030307586557L), new MovieInfo(StringDecoder.decode(3942316970178044413L), StringDecoder.decode(3942316910048502269L), StringDecoder.decode(3942316673825300989L), StringDecoder.decode(3942316429012165117L), StringDecoder.decode(3942315071802499581L), StringDecoder.decode(3942314990198120957L), StringDecoder.decode(3942314023830479357L)));
        items.put(StringDecoder.decode(3942313998060675581L), new MovieInfo(StringDecoder.decode(3942313955111002621L), StringDecoder.decode(3942313912161329661L), StringDecoder.decode(3942313693117997565L), StringDecoder.decode(3942313465484730877L), StringDecoder.decode(3942310218489455101L), StringDecoder.decode(3942310136885076477L), StringDecoder.decode(3942309350906061309L)));
        items.put(StringDecoder.decode(3942309325136257533L), new MovieInfo(StringDecoder.decode(3942309200582205949L), StringDecoder.decode(3942309076028154365L), StringDecoder.decode(3942308775380443645L), StringDecoder.decode(3942308466142798333L), StringDecoder.decode(3942305841917780477L), StringDecoder.decode(3942305760313401853L), StringDecoder.decode(3942304682276610557L)));
        items.put(StringDecoder.decode(3942304609262166525L), new MovieInfo(StringDecoder.decode(3942304583492362749L), StringDecoder.decode(3942304557722558973L), StringDecoder.decode(3942304355859096061L), StringDecoder.decode(3942304145405698557L), StringDecoder.decode(3942303428146160125L), StringDecoder.decode(3942303346541781501L), StringDecoder.decode(3942301667209568765L)));
        items.put(StringDecoder.decode(3942301628554863101L), new MovieInfo(StringDecoder.decode(3942301598490092029L), StringDecoder.decode(3942301568425320957L), StringDecoder.decode(3942301362266890749L), StringDecoder.decode(3942301147518525949L), StringDecoder.decode(3942299983582388733L), StringDecoder.decode(3942299906272977405L), StringDecoder.decode(3942299055869452797L)));
        items.put(StringDecoder.decode(3942299021509714429L), new MovieInfo(StringDecoder.decode(3942298982855008765L), StringDecoder.decode(3942298944200303101L), StringDecoder.decode(3942298729451938301L), StringDecoder.decode(3942298506113638909L), StringDecoder.decode(3942297509681226237L), StringDecoder.decode(3942297432371814909L), StringDecoder.decode(3942297080184496637L)));
        items.put(StringDecoder.decode(3942297054414692861L), new MovieInfo(StringDecoder.decode(3942297002875085309L), StringDecoder.decode(3942296951335477757L), StringDecoder.decode(3942296723702211069L), StringDecoder.decode(3942296487479009789L), StringDecoder.decode(3942294185376539133L), StringDecoder.decode(3942294108067127805L), StringDecoder.decode(3942293493886804477L)));
        items.put(StringDecoder.decode(3942293459527066109L), new MovieInfo(StringDecoder.decode(3942293365037785597L), StringDecoder.decode(3942293270548505085L), StringDecoder.decode(3942292999965565437L), StringDecoder.decode(3942292720792691197L), StringDecoder.decode(3942291466662240765L), StringDecoder.decode(3942291389352829437L), StringDecoder.decode(3942290981330936317L)));
        items.put(StringDecoder.decode(3942290955561132541L), new MovieInfo(StringDecoder.decode(3942290912611459581L), StringDecoder.decode(3942290869661786621L), StringDecoder.decode(3942290650618454525L), StringDecoder.decode(3942290422985187837L), StringDecoder.decode(3942287141630173693L), StringDecoder.decode(3942287064320762365L), StringDecoder.decode(3942286759378084349L)));
        items.put(StringDecoder.decode(3942286733608280573L), new MovieInfo(StringDecoder.decode(3942286669183771133L), StringDecoder.decode(3942286604759261693L), StringDecoder.decode(3942286364241093117L), StringDecoder.decode(3942286115132989949L), StringDecoder.decode(3942285612621816317L), StringDecoder.decode(3942285535312404989L), StringDecoder.decode(3942285041391165949L)));
        items.put(StringDecoder.decode(3942285015621362173L), new MovieInfo(StringDecoder.decode(3942284946901885437L), StringDecoder.decode(3942284869592474109L), StringDecoder.decode(3942284624779338237L), StringDecoder.decode(3942284371376267773L), StringDecoder.decode(3942282039209026045L), StringDecoder.decode(3942281961899614717L), StringDecoder.decode(3942281377784062461L)));
        items.put(StringDecoder.decode(3942281304769618429L), new MovieInfo(StringDecoder.decode(3942281223165239805L), StringDecoder.decode(3942281141560861181L), StringDecoder.decode(3942280883862823421L), StringDecoder.decode(3942280617574851069L), StringDecoder.decode(3942280106473742845L), StringDecoder.decode(3942280029164331517L), StringDecoder.decode(3942279814415966717L)));
        items.put(StringDecoder.decode(3942279775761261053L), new MovieInfo(StringDecoder.decode(3942279732811588093L), StringDecoder.decode(3942279689861915133L), StringDecoder.decode(3942279470818583037L), StringDecoder.decode(3942279243185316349L), StringDecoder.decode(3942277735651795453L), StringDecoder.decode(3942277658342384125L), StringDecoder.decode(3942277271795327485L)));
        items.put(StringDecoder.decode(3942277233140621821L), new MovieInfo(StringDecoder.decode(3942277173011079677L), StringDecoder.decode(3942277112881537533L), StringDecoder.decode(3942276876658336253L), StringDecoder.decode(3942276631845200381L), StringDecoder.decode(3942274909563314685L), StringDecoder.decode(3942274827958936061L), StringDecoder.decode(3942274591735734781L)));
        items.put(StringDecoder.decode(3942274565965931005L), new MovieInfo(StringDecoder.decode(3942274475771617789L), StringDecoder.decode(3942274385577304573L), StringDecoder.decode(3942274119289332221L), StringDecoder.decode(3942273844411425277L), StringDecoder.decode(3942271709812679165L), StringDecoder.decode(3942271628208300541L), StringDecoder.decode(3942271250251178493L)));
        items.put(StringDecoder.decode(3942271224481374717L), new MovieInfo(StringDecoder.decode(3942271155761897981L), StringDecoder.decode(3942271087042421245L), StringDecoder.decode(3942270842229285373L), StringDecoder.decode(3942270588826214909L), StringDecoder.decode(3942270039070401021L), StringDecoder.decode(3942269957466022397L), StringDecoder.decode(3942269699767984637L)));
        items.put(StringDecoder.decode(3942269673998180861L), new MovieInfo(StringDecoder.decode(3942269643933409789L), StringDecoder.decode(3942269613868638717L), StringDecoder.decode(3942269407710208509L), StringDecoder.decode(3942269192961843709L), StringDecoder.decode(3942267427730285053L), StringDecoder.decode(3942267346125906429L), StringDecoder.decode(3942267088427868669L)));
        items.put(StringDecoder.decode(3942267054068130301L), new MovieInfo(StringDecoder.decode(3942266938104013309L), StringDecoder.decode(3942266817844929021L), StringDecoder.decode(3942266525787152893L), StringDecoder.decode(3942266225139442173L), StringDecoder.decode(3942264829275070973L), StringDecoder.decode(3942264747670692349L), StringDecoder.decode(3942264584461935101L)));
        items.put(StringDecoder.decode(3942264550102196733L), new MovieInfo(StringDecoder.decode(3942264459907883517L), StringDecoder.decode(3942264339648799229L), StringDecoder.decode(3942264073360826877L), StringDecoder.decode(3942263798482919933L), StringDecoder.decode(3942261663884173821L), StringDecoder.decode(3942261599459664381L), StringDecoder.decode(3942261165667967485L)));
        items.put(StringDecoder.decode(3942261101243458045L), new MovieInfo(StringDecoder.decode(3942261071178686973L), StringDecoder.decode(3942261041113915901L), StringDecoder.decode(3942260834955485693L), StringDecoder.decode(3942260620207120893L), StringDecoder.decode(3942259258702488061L), StringDecoder.decode(3942259198572945917L), StringDecoder.decode(3942258824910791165L)));
        items.put(StringDecoder.decode(3942258751896347133L), new MovieInfo(StringDecoder.decode(3942258670291968509L), StringDecoder.decode(3942258588687589885L), StringDecoder.decode(3942258330989552125L), StringDecoder.decode(3942258064701579773L), StringDecoder.decode(3942256789096292861L), StringDecoder.decode(3942256728966750717L), StringDecoder.decode(3942256346714661373L)));
        items.put(StringDecoder.decode(3942256312354923005L), new MovieInfo(StringDecoder.decode(3942256174915969533L), StringDecoder.decode(3942256033182048765L), StringDecoder.decode(3942255719649436157L), StringDecoder.decode(3942255397526888957L), StringDecoder.decode(3942253323057684989L), StringDecoder.decode(3942253262928142845L), StringDecoder.decode(3942252919330759165L)));
        items.put(StringDecoder.decode(3942252846316315133L), new MovieInfo(StringDecoder.decode(3942252803366642173L), StringDecoder.decode(3942252760416969213L), StringDecoder.decode(3942252541373637117L), StringDecoder.decode(3942252313740370429L), StringDecoder.decode(3942250436839662077L), StringDecoder.decode(3942250372415152637L), StringDecoder.decode(3942250080357376509L)));
        items.put(StringDecoder.decode(3942250041702670845L), new MovieInfo(StringDecoder.decode(3942249947213390333L), StringDecoder.decode(3942249749644894717L), StringDecoder.decode(3942249479061955069L), StringDecoder.decode(3942249199889080829L), StringDecoder.decode(3942247211319222781L), StringDecoder.decode(3942247146894713341L), StringDecoder.decode(3942246532714390013L)));
        items.put(StringDecoder.decode(3942246459699945981L), new MovieInfo(StringDecoder.decode(3942246378095567357L), StringDecoder.decode(3942246296491188733L), StringDecoder.decode(3942246038793150973L), StringDecoder.decode(3942245772505178621L), StringDecoder.decode(3942244814727471613L), StringDecoder.decode(3942244737418060285L), StringDecoder.decode(3942244303626363389L)));
        // The order of these puts matters only for which value survives a key collision. HashMap
        // iteration does not follow insertion order, so pickRandom's key list is not in this
        // order.
        items.put(StringDecoder.decode(3942244269266625021L), new MovieInfo(StringDecoder.decode(3942244174777344509L), StringDecoder.decode(3942244071698129405L), StringDecoder.decode(3942243801115189757L), StringDecoder.decode(3942243521942315517L), StringDecoder.decode(3942242138962846205L), StringDecoder.decode(3942242057358467581L), StringDecoder.decode(3942241808250364413L)));
        items.put(StringDecoder.decode(3942241773890626045L), new MovieInfo(StringDecoder.decode(3942241683696312829L), StringDecoder.decode(3942241537667424765L), StringDecoder.decode(3942241271379452413L), StringDecoder.decode(3942240996501545469L), StringDecoder.decode(3942239974299329021L), StringDecoder.decode(3942239892694950397L), StringDecoder.decode(3942239488968024573L)));
        items.put(StringDecoder.decode(3942239450313318909L), new MovieInfo(StringDecoder.decode(3942239394478744061L), StringDecoder.decode(3942239338644169213L), StringDecoder.decode(3942239106715935229L), StringDecoder.decode(3942238866197766653L), StringDecoder.decode(3942237736621367805L), StringDecoder.decode(3942237655016989181L), StringDecoder.decode(3942237246995096061L)));
        items.put(StringDecoder.decode(3942237212635357693L), new MovieInfo(StringDecoder.decode(3942237178275619325L), StringDecoder.decode(3942237135325946365L), StringDecoder.decode(3942236924872548861L), StringDecoder.decode(3942236705829216765L), StringDecoder.decode(3942234820338573821L), StringDecoder.decode(3942234755914064381L), StringDecoder.decode(3942234463856288253L)));
        items.put(StringDecoder.decode(3942234425201582589L), new MovieInfo(StringDecoder.decode(3942234412316680701L), StringDecoder.decode(3942234399431778813L), StringDecoder.decode(3942234210453217789L), StringDecoder.decode(3942234012884722173L), StringDecoder.decode(3942232170343752189L), StringDecoder.decode(3942232101624275453L), StringDecoder.decode(3942231758026891773L)));
        items.put(StringDecoder.decode(3942231719372186109L), new MovieInfo(StringDecoder.decode(3942231624882905597L), StringDecoder.decode(3942231526098657789L), StringDecoder.decode(3942231255515718141L), StringDecoder.decode(3942230976342843901L), StringDecoder.decode(3942229589068407293L), StringDecoder.decode(3942229520348930557L), StringDecoder.decode(3942229309895533053L)));
        items.put(StringDecoder.decode(3942229275535794685L), new MovieInfo(StringDecoder.decode(3942229223996187133L), StringDecoder.decode(3942229133801873917L), StringDecoder.decode(3942228906168607229L), StringDecoder.decode(3942228669945405949L), StringDecoder.decode(3942226909008814589L), StringDecoder.decode(3942226840289337853L), StringDecoder.decode(3942226385022804477L)));
        items.put(StringDecoder.decode(3942226312008360445L), new MovieInfo(StringDecoder.decode(3942226247583851005L), StringDecoder.decode(3942226110144897533L), StringDecoder.decode(3942225869626728957L), StringDecoder.decode(3942225620518625789L), StringDecoder.decode(3942224439402619389L), StringDecoder.decode(3942224370683142653L), StringDecoder.decode(3942224022790791677L)));
        items.put(StringDecoder.decode(3942223984136086013L), new MovieInfo(StringDecoder.decode(3942223893941772797L), StringDecoder.decode(3942223786567590397L), StringDecoder.decode(3942223520279618045L), StringDecoder.decode(3942223245401711101L), StringDecoder.decode(3942222261854200317L), StringDecoder.decode(3942222180249821693L), StringDecoder.decode(3942220294759178749L)));
        items.put(StringDecoder.decode(3942220221744734717L), new MovieInfo(StringDecoder.decode(3942220174500094461L), StringDecoder.decode(3942220127255454205L), StringDecoder.decode(3942219903917154813L), StringDecoder.decode(3942219671988920829L), StringDecoder.decode(3942216549547696637L), StringDecoder.decode(3942216467943318013L), StringDecoder.decode(3942215312597115389L)));
        items.put(StringDecoder.decode(3942215278237377021L), new MovieInfo(StringDecoder.decode(3942215200927965693L), StringDecoder.decode(3942215123618554365L), StringDecoder.decode(3942214870215483901L), StringDecoder.decode(3942214608222478845L), StringDecoder.decode(3942212396314321405L), StringDecoder.decode(3942212314709942781L), StringDecoder.decode(3942211146478838269L)));
        items.put(StringDecoder.decode(3942211112119099901L), new MovieInfo(StringDecoder.decode(3942211069169426941L), StringDecoder.decode(3942211026219753981L), StringDecoder.decode(3942210807176421885L), StringDecoder.decode(3942210579543155197L), StringDecoder.decode(3942207109209580029L), StringDecoder.decode(3942207044785070589L), StringDecoder.decode(3942205932388540925L)));
        items.put(StringDecoder.decode(3942205893733835261L), new MovieInfo(StringDecoder.decode(3942205842194227709L), StringDecoder.decode(3942205713345208829L), StringDecoder.decode(3942205485711942141L), StringDecoder.decode(3942205249488740861L), StringDecoder.decode(3942202797062414845L), StringDecoder.decode(3942202732637905405L), StringDecoder.decode(3942201530047062525L)));
        items.put(StringDecoder.decode(3942201495687324157L), new MovieInfo(StringDecoder.decode(3942201457032618493L), StringDecoder.decode(3942201418377912829L), StringDecoder.decode(3942201203629548029L), StringDecoder.decode(3942200980291248637L), StringDecoder.decode(3942198399015903741L), StringDecoder.decode(3942198321706492413L), StringDecoder.decode(3942197140590486013L)));
        items.put(StringDecoder.decode(3942197101935780349L), new MovieInfo(StringDecoder.decode(3942197071871009277L), StringDecoder.decode(3942197041806238205L), StringDecoder.decode(3942196835647807997L), StringDecoder.decode(3942196620899443197L), StringDecoder.decode(3942192892867830269L), StringDecoder.decode(3942192815558418941L), StringDecoder.decode(3942191630147445245L)));
        items.put(StringDecoder.decode(3942191595787706877L), new MovieInfo(StringDecoder.decode(3942191565722935805L), StringDecoder.decode(3942191531363197437L), StringDecoder.decode(3942191325204767229L), StringDecoder.decode(3942191110456402429L), StringDecoder.decode(3942188357382365693L), StringDecoder.decode(3942188284367921661L), StringDecoder.decode(3942187038827405821L)));
        // An exception from any decode call or MovieInfo constructor on these lines leaves items
        // assigned but only partly filled, because the field was set before the first put. A later
        // loadItems call would then return that partial map as it stands, and pickRandom would
        // draw only from the entries stored so far.
        items.put(StringDecoder.decode(3942186965812961789L), new MovieInfo(StringDecoder.decode(3942186918568321533L), StringDecoder.decode(3942186871323681277L), StringDecoder.decode(3942186647985381885L), StringDecoder.decode(3942186416057147901L), StringDecoder.decode(3942184612170883581L), StringDecoder.decode(3942184530566504957L), StringDecoder.decode(3942183160471937533L)));
        items.put(StringDecoder.decode(3942183126112199165L), new MovieInfo(StringDecoder.decode(3942183083162526205L), StringDecoder.decode(3942183040212853245L), StringDecoder.decode(3942182821169521149L), StringDecoder.decode(3942182593536254461L), StringDecoder.decode(3942179784627642877L), StringDecoder.decode(3942179703023264253L), StringDecoder.decode(3942178491842486781L)));
        items.put(StringDecoder.decode(3942178418828042749L), new MovieInfo(StringDecoder.decode(3942178371583402493L), StringDecoder.decode(3942178324338762237L), StringDecoder.decode(3942178101000462845L), StringDecoder.decode(3942177869072228861L), StringDecoder.decode(3942175618509365757L), StringDecoder.decode(3942175532610019837L), StringDecoder.decode(3942174493227934205L)));
        items.put(StringDecoder.decode(3942174467458130429L), new MovieInfo(StringDecoder.decode(3942174428803424765L), StringDecoder.decode(3942174390148719101L), StringDecoder.decode(3942174175400354301L), StringDecoder.decode(3942173952062054909L), StringDecoder.decode(3942171611304878589L), StringDecoder.decode(3942171525405532669L), StringDecoder.decode(3942170387239199229L)));
        items.put(StringDecoder.decode(3942170327109657085L), new MovieInfo(StringDecoder.decode(3942170271275082237L), StringDecoder.decode(3942170215440507389L), StringDecoder.decode(3942169983512273405L), StringDecoder.decode(3942169742994104829L), StringDecoder.decode(3942165989192688125L), StringDecoder.decode(3942165911883276797L), StringDecoder.decode(3942164717882368509L)));
        items.put(StringDecoder.decode(3942164657752826365L), new MovieInfo(StringDecoder.decode(3942164627688055293L), StringDecoder.decode(3942164597623284221L), StringDecoder.decode(3942164391464854013L), StringDecoder.decode(3942164176716489213L), StringDecoder.decode(3942162561808785917L), StringDecoder.decode(3942162497384276477L), StringDecoder.decode(3942161260433695229L)));
        items.put(StringDecoder.decode(3942161234663891453L), new MovieInfo(StringDecoder.decode(3942161204599120381L), StringDecoder.decode(3942161058570232317L), StringDecoder.decode(3942160852411802109L), StringDecoder.decode(3942160637663437309L), StringDecoder.decode(3942158296906260989L), StringDecoder.decode(3942158211006915069L), StringDecoder.decode(3942156913926791677L)));
        items.put(StringDecoder.decode(3942156888156987901L), new MovieInfo(StringDecoder.decode(3942156832322413053L), StringDecoder.decode(3942156776487838205L), StringDecoder.decode(3942156544559604221L), StringDecoder.decode(3942156304041435645L), StringDecoder.decode(3942152339786621437L), StringDecoder.decode(3942152253887275517L), StringDecoder.decode(3942151038411530749L)));
        items.put(StringDecoder.decode(3942151012641726973L), new MovieInfo(StringDecoder.decode(3942150978281988605L), StringDecoder.decode(3942150943922250237L), StringDecoder.decode(3942150733468852733L), StringDecoder.decode(3942150514425520637L), StringDecoder.decode(3942148577395270141L), StringDecoder.decode(3942148500085858813L), StringDecoder.decode(3942147331854754301L)));
        items.put(StringDecoder.decode(3942147306084950525L), new MovieInfo(StringDecoder.decode(3942147276020179453L), StringDecoder.decode(3942147245955408381L), StringDecoder.decode(3942147039796978173L), StringDecoder.decode(3942146825048613373L), StringDecoder.decode(3942145042637185533L), StringDecoder.decode(3942144969622741501L), StringDecoder.decode(3942143754146996733L)));
        items.put(StringDecoder.decode(3942143728377192957L), new MovieInfo(StringDecoder.decode(3942143638182879741L), StringDecoder.decode(3942143492153991677L), StringDecoder.decode(3942143225866019325L), StringDecoder.decode(3942142950988112381L), StringDecoder.decode(3942139819956953597L), StringDecoder.decode(3942139755532444157L), StringDecoder.decode(3942138535761732093L)));
        items.put(StringDecoder.decode(3942138509991928317L), new MovieInfo(StringDecoder.decode(3942138441272451581L), StringDecoder.decode(3942138286653628925L), StringDecoder.decode(3942138041840493053L), StringDecoder.decode(3942137788437422589L), StringDecoder.decode(3942135602299068925L), StringDecoder.decode(3942135580824232445L), StringDecoder.decode(3942134369643454973L)));
        items.put(StringDecoder.decode(3942134343873651197L), new MovieInfo(StringDecoder.decode(3942134296629010941L), StringDecoder.decode(3942134249384370685L), StringDecoder.decode(3942134026046071293L), StringDecoder.decode(3942133794117837309L), StringDecoder.decode(3942132625886732797L), StringDecoder.decode(3942132604411896317L), StringDecoder.decode(3942131423295889917L)));
        items.put(StringDecoder.decode(3942131397526086141L), new MovieInfo(StringDecoder.decode(3942131328806609405L), StringDecoder.decode(3942131260087132669L), StringDecoder.decode(3942131015273996797L), StringDecoder.decode(3942130761870926333L), StringDecoder.decode(3942127257177612797L), StringDecoder.decode(3942127235702776317L), StringDecoder.decode(3942126067471671805L)));
        // Last entry; once this put returns, every key that pickRandom can draw from has been
        // stored.
        items.put(StringDecoder.decode(3942126041701868029L), new MovieInfo(StringDecoder.decode(3942125972982391293L), StringDecoder.decode(3942125904262914557L), StringDecoder.decode(3942125659449778685L), StringDecoder.decode(3942125406046708221L), StringDecoder.decode(3942122773231755773L), StringDecoder.decode(3942122751756919293L), StringDecoder.decode(3942121570640912893L)));

        // Returns the field itself rather than a copy, so callers and pickRandom work on one
        // shared map.
        return items;
    }
}
