/**
 * Maps integer codes to the game's Russian text through one switch in _getOutputIString: item and
 * equipment names, quest dialogue, tutorial hints, skill descriptions, stat labels and menu
 * captions. Each call writes the chosen text into the instance field m_junkString and then returns
 * that field, so the instance keeps the last text looked up between calls. Codes are grouped in
 * numeric bands, mostly by tens and hundreds, with gaps between them. Any code without a case hits
 * the default branch, which leaves the field as it was, so the result of such a call depends on
 * which call came before it.
 */
public class Mystic3Text {

    /**
     * Holds the result of the most recent lookup. The method both writes and returns it, so its
     * value carries over from one call to the next. It starts as an empty string, which is what an
     * unknown code returns on a fresh instance.
     */
    String m_junkString = "";

/**
 * Gets its result in two steps: the matching case assigns m_junkString and breaks, and the single
 * return after the switch hands back the field. No case returns directly. Example:
 * _getOutputIString(12) sets the field to "длинный меч" and returns it. A following call with 36,
 * which has no case, returns "длинный меч" again.
 */
public String _getOutputIString(int StrNum) {
	switch (StrNum) {

		// Code 1 is the game title. Codes 2 to 9 have no case and fall to the default branch.
		case  1: m_junkString = "Забытые легенды"; break;
		
		// Codes 10 and 50 explicitly assign an empty string. A call with either one clears what
		// the previous lookup left in the field instead of repeating it. They sit just before the
		// weapon band (11–35) and the armour band (51–70).
		case 10:  m_junkString = ""; break;
		// Weapon names run in families of six, each listed from the plainest to the top item:
		// swords 11–16, axes 17–22, daggers 23–28, bows 29–34. Code 35, the staff of Хьёрда, is
		// the artifact that the dialogue at 107 and 180–183 also refers to.
		case 11:  m_junkString = "короткий меч";   break;
		case 12:  m_junkString = "длинный меч";    break;
		case 13:  m_junkString = "ятаган";         break;
		case 14:  m_junkString = "боевой меч";     break;
		case 15:  m_junkString = "военный меч";    break;
		case 16:  m_junkString = "легендарный меч"; break;
		case 17:  m_junkString = "ручной топор";  	break;
		case 18:  m_junkString = "лёгкий топор";    break;
		case 19:  m_junkString = "тяжёлый топор";   break;
		case 20:  m_junkString = "боевой топор";    break;
		case 21:  m_junkString = "военный топор";   break;
		case 22:  m_junkString = "крушитель голов"; break;
		case 23:  m_junkString = "короткий кинжал";  break;
		case 24:  m_junkString = "кинжал";           break;
		case 25:  m_junkString = "длинный кинжал";   break;
		case 26:  m_junkString = "смертельный кинжал";   break;
		case 27:  m_junkString = "кинжал мастера";   break;
		case 28:  m_junkString = "палач";     		break;
		case 29:  m_junkString = "короткий лук";    break;
		case 30:  m_junkString = "длинный лук";     break;
		case 31:  m_junkString = "боевой лук";      break;
		case 32:  m_junkString = "военный лук";     break;
		case 33:  m_junkString = "лук мастера";     break;
		case 34:  m_junkString = "эльфийский лук";  break;
		case 35:  m_junkString = "посох Хьёрда";     break;
		// Codes 40–45 hold material or enchantment phrases rather than item names. For example, 40
		// reads "of iron" and 45 "enchanted". Codes 36–39 have no case.
		case 40:  m_junkString = "из железа"; 			break;
		case 41:  m_junkString = "из серебра";     	break;
		case 42:  m_junkString = "из стали";       	break;
		case 43:  m_junkString = "из золота";      	break;
		case 44:  m_junkString = "из платины";     	break;
		case 45:  m_junkString = "заколдованый";      break;
		case 50:  m_junkString = "";  break;
		// Armour names: body armour 51–58, headgear 59–62, gloves 63–66, footwear 67–70. Each
		// group goes from plain clothing up to the heaviest piece.
		case 51:  m_junkString = "одежда";      break;
		case 52:  m_junkString = "кожаный доспех";    break;
		case 53:  m_junkString = "кованый панцирь";   break;
		case 54:  m_junkString = "кольчуга";        	break;
		case 55:  m_junkString = "нагрудная пластина";    break;
		case 56:  m_junkString = "панцирь из пластин";      	break;
		case 57:  m_junkString = "военный доспех";     		break;
		case 58:  m_junkString = "драконий доспех";  break;
		case 59:  m_junkString = "шапка";  		break;
		case 60:  m_junkString = "шлем";  			break;
		case 61:  m_junkString = "полный шлем"; 	break;
		case 62:  m_junkString = "военный шлем"; 	 	break;
		case 63:  m_junkString = "перчатки";     	 	break;
		case 64:  m_junkString = "кожаные перчатки";  	 	break;
		case 65:  m_junkString = "кованые перчатки";  	 	break;
    case 66:  m_junkString = "железные перчатки";  		break;
    case 67:  m_junkString = "обувь";  		break;
    case 68:  m_junkString = "кованые сапоги"; 	break;
    case 69:  m_junkString = "железные сапоги";    	break;
    case 70:  m_junkString = "драконьи сапоги";     	break;
    // Codes 80–85 are neuter quality adjectives: ordinary, reinforced, powerful, light, ornate,
    // enchanted. Codes 71–79 have no case.
    case 80:  m_junkString = "обычное";   	break;
    case 81:  m_junkString = "усиленное";   break;
    case 82:  m_junkString = "мощное";      break;
    case 83:  m_junkString = "лёгкое";      break;
    case 84:  m_junkString = "украшенное";      break;
    case 85:  m_junkString = "заколдованное";      break;

    // Code 90 is a greeting line. Codes 91–99 have no case.
    case 90: m_junkString = "Приветствую Вас , мой друг !";   break;

		// Codes 100–108 are the main quest-giver's lines in story order, stepping with the number
		// of portal pieces found. 101 asks for four pieces, 102 says three remain, 103 two, 104
		// one, and 105 that all are gathered. 106–108 follow once the story turns to the Lower
		// Plane.
		case 100: m_junkString = "В тяжёлые времена вернулись Вы домой ! Тёмный маг по имени Ксаркас открыл портал на Внешний План , призвав в наш мир ужасных огненных элементалей , которые уже наводнили северо-западные области нашего острова ! Многие великие воины пали , пытаясь остановить вторжение - всё безуспешно... Единственный наш шанс всё исправить - отправиться в прошлое и уничтожить портал пока он был слаб\nнбле\uffd0";break;

		case 101: m_junkString = "Прошу Вас - помогите мне спасти наш остров ! Нужно найти 4 части портала , что-бы я смог открыть проход в прошлое . Поговорите с односельчанами - они помогут вам в поисках"; break;
		case 102: m_junkString = "Очень хорошо , мой друг . Осталось найти ещё 3 части . Чуть не забыл - Вы можете использовать 1 портал . Это избавит Вас от лишней беготни";break;
		case 103: m_junkString = "Ещё два камня и мы сможем путешествовать в прошлое. Но торопитесь : ситуация становится всё хуже !!!";break;
		case 104: m_junkString = "Одного камня не достаёт для активации портала в прошлое";break;
		case 105: m_junkString = "Наконец-то все части вместе - теперь мы можем отправиться в прошлое и закрыть портал Ксаркаса с помошью жезла !";break;
		case 106: m_junkString = "О боги !!! Ксаркас сошёл с ума - он открыл проход на Нижний План ! Я опасаюсь , что он призовёт в наш мир ещё более ужасных порождений чем огненные элементали !";break;
		case 107: m_junkString = "Прошу Вас отправиться на Нижний План. Наши предки схоронили в нём посох Хьёрда - Величайшего Мага всех времён и народов . С его помошью Вам будет легче победить призваных исчадий Ксаркаса\n";break;
		case 108: m_junkString = "Последний бой ещё впереди.Мои молитвы последуют за Вами...";break;

		// Codes 110–120 are side-quest dialogue, each request followed by its completion line.
		// They cover vampire bats in a cellar (110/111), a carnivorous mushroom (112/113), five
		// ancient coins (114/115), and a shaman buying mushroom pulp and spores in lots of 10
		// (116–120).
		case 110: m_junkString = "(рыдая) Помогите ! Ужасные вампиры - летучие мыши проникли в мой подвал ... Мои бедные братья - они все пали пытаясь изгнать этих бестий ..."; break;
		case 111: m_junkString = "Вы убили предводителя вампиров ? В самом деле ? Благодарю Вас , наконец-то мои братья отомщены ! Прошу , возьмите эти монеты !"; break;

		case 112: m_junkString = "Ах,мой глупый муж купил споры грибов у какого-то пройдохи и стал выращивать их дома ... А это оказались споры плотоядного гриба ! И как теперь его изгнать из нашего дома ? Может быть Вы сможете нам помочь ?"; break;
		case 113: m_junkString = "Благодарю Вас за помощь - теперь то я точно не дам мужу заниматься растенееводством . А ведь с этих грибов шаманы готовят различные зелья . Кстати , один из шаманов как раз сейчас собирает этих порождений восточнее нашего посёлка. Может быть Вам стоит заглянуть к нему ?"; break;
		case 114: m_junkString = "Слышали ли Вы о легендарных древних монетах ? Поговаривают их всего осталось не более пяти . Ах как я мечтаю владеть ими - но боюсь не так-то легко их будет достать из руин , что западней нашего посёлка - ведь они кишат этими жуткими вампирами"; break;
		case 115: m_junkString = "О , боги !!! Я не верю своим глазам - Вам всё же удалось достать эти монеты ! Как они прекрасны ! Вот , возьмите золотые в качестве небольшого вознаграждения за Ваши труды...";break;

		case 116: m_junkString = "Я шаман и собираю мякоть плотоядных грибов для преготовлений различных зелий . Если Вы принесёте мне 10шт. их мякоти , я Вас щедро вознагражу ...";break;
		case 117: m_junkString = "Здорово . Вот Ваша награда . Принесите мне ещё , если сможете добыть";break;
		// Code 118 hands over the letter that the ship captain reacts to in 125; the item name for
		// it is 969.
		case 118: m_junkString = "Я впечатлён . Правда . Вот возьмите это письмо и если Вы однажды в своём путешествии отправитесь на Запад и встретите там моего брата - капитана корабля , отдайте ему это послание и он Вам покажет дорогу к гробнице великого воина Аарона , в которой , говорят , спрятан его знаменитый арсенал оружия";break;
		case 119: m_junkString = "Вы настоящий друг и я с радостью буду покупать у Вас мякоть и споры плотоядных . По 10шт. за-раз , конечно";break;
		case 120: m_junkString = "Споры плотоядных ? Фантастика ! Возьмите эту награду и принесите мне ещё , если вы сможете добыть несколько\n";break;

		// Codes 121–123 are one villager's lines for three different states of the town: grieving,
		// before a wedding and after it. The number the caller passes is what picks one, since
		// this method only maps numbers to text.
		case 121: m_junkString = "(в слезах) всё кончено... Элис больше нет...эти проклятые гоблины убили всех в Галеоне...пожалуйста , оставьте меня одного...";break;
		case 122: m_junkString = "Я так рад ! У меня послезавтра состоится свадьба с самой прекрасной девушкой в Галейне - Элис ! Как не выносимо это ожидание ! Поскорее бы уже !";break;
		case 123: m_junkString = "Я так рад - у меня самая прекрасная жена...Правда нужно достроить в доме пару комнат - ведь скоро у нас в семье будет прибавление , надеюсь это будет сынишка...";break;
		// Codes 124–127 are the ship captain's lines, from introduction through to the short
		// voyage.
		case 124: m_junkString = "Приветствую тебя , путешественик - я Зак , капитан вон того небольшого корабля , что у причала";break;
		case 125: m_junkString = "О , письмо от моего брата . Как же я давно его не видел... О , да он просит , чтобы я отвёз Вас к гробнице Аарона ? Но поговаривают её охраняет нежить и добраться до спрятаных сокровищ еще никому не удалось . Но если Вы смелы и безрассудны - прошу на борт";break;
		case 126: m_junkString = "Просто скажите мне , когда захотите отплыть";break;
		case 127: m_junkString = "Короткое путешествие по волнам...";break;

    // Codes 128–129 are a second shaman who buys venom glands and fangs (items 966–967), again in
    // lots of 10. Code 130 has no case.
    case 128: m_junkString = "Я шаман и собираю ядовитые железы и отравленые зубы ядогрызов и с радостью куплю их партией по 10шт. по отличной цене";break;
    case 129: m_junkString = "Отлично. Вот Ваша награда . Принесите мне ещё , если сможете добыть"; break;

		// Codes 131–136 cover the goblin attack on the town and the innkeeper. Code 132 grants the
		// goblin-slayer badge that appears as item 970. Codes 133–135 track how much hops the inn
		// has, and 136 mentions a key.
		case 131: m_junkString = "Будь прокляты гоблины !!! Появление огненных демонов в северо-западной части нашего острова , спугнула гоблинов с их территории и они обезумев напали на Галеон , не щадя ни наших детей ни стариков . А мы вовсе небыли подготовлены к их атаке - у нас не было достаточно оружия и аммуниции , когда это случилось..."; break;

		case 132: m_junkString = "Ты награждаешся этим Знаком Победителя гоблинов за твою безжалостную борьбу с ними ! А теперь мы постараемся найти безопасное место и построить новое селение"; break;
		case 133: m_junkString = "Я Хералд - трактирщик. Когда-то здесь бывало много народа , но день , когда у меня закончился хмель , был днём исчезновения клиентов"; break;
		case 134: m_junkString = "Нет тут сейчас моих завсегдатаев , а всё потому , что мало хмеля , а пиво без него не сварить"; break;
		case 135: m_junkString = "Занимай хорошее место , если ещё сможешь найти хоть одно . Мой трактир полон , как никогда !"; break;
		case 136: m_junkString = "Кажись , я совсем пьян ик... Даже ума не приложу , чтобы мне сделать с этим ключом..."; break;

		// Codes 150–156 follow the rod quest after the portal. The rod is split into four, then
		// reassembled, and the fire-elemental portal is destroyed. 155 then hands over a key for
		// the sorcerer's fortress.
		case 150: m_junkString = "Неприятности словно преследуют нас по пятам ! Жезл портала рассечён на 4 части и где их искать я не ведаю . Найдите их все поскорее !";break;
		case 151: m_junkString = "Хорошо , я сейчас вновь соберу вместе 4 части . Возвращайтесь через пять минут ( производит магический ритуал ).";break;
		case 152: m_junkString = "Время отправляться , встретимся с Вами у портала огненных элементалей и остановим этих выходцев из Внешнего Плана";break;
		case 153: m_junkString = "Хорошо , а теперь давайте разрушим этот источник зла Ксаркаса ! (тут он громко рассмеялся и ударил в портал пучком энергии из жезла ).";break;
		case 154: m_junkString = "Наконец-то портал закрыт , но мы не можем опускать рук - ведь Ксаркас всё ещё жив . Встретимся в городе";break;
		case 155: m_junkString = "Мы не можем допустить , чтобы Ксаркас вновь открыл портал на другие Планы . Нужно отправиться обратно в наше время и найти его . Возьмите - этот ключ будет нужен , что-бы войти в крепость колдуна";break;
		case 156: m_junkString = "Торопитесь , мой друг ! Никто не знает , какие зловещие планы замышляет Ксаркас...";break;

		// Codes 160–162 are the innkeeper's hops request, which links to item 971. Codes 163–164
		// have no case.
		case 160: m_junkString = "Какое несчастье ! У меня кончается пиво , а хмель негде достать! Если у меня больше не будет выпивки - все клиенты разбегутся\n";break;
		case 161: m_junkString = "Достаньте мне хмель - столько , сколько сможете найти. Я отплачу очень щедро";break;
		case 162: m_junkString = "Больше хмеля!!!";break;

		// Codes 165–170 are the town-defence quest. 165 reacts to the badge from 132, 168 asks for
		// at least 5 weapon chests, 169 buys one more, and 170 says the count is enough. Codes
		// 171–174 have no case.
		case 165: m_junkString = "Вас наверное послали сами боги ! У Вас Знак Победителя гоблинов ! Прошу , Вас , помогите нам защитить Галеон . Разведчики долаживают о странных волнениях в посёлке гоблинов и мы опасаемся , что они могут в любое время напасть . Пожалуйста , явитесь в наш штаб здесь , в городе";break;
		case 166: m_junkString = "Деревня всё ещё под угрозой";break;
		case 167: m_junkString = "Надеюсь , мы теперь хорошо подготовлены к возможной атаке гоблинов и отстоим родной Галеон. Спасибо Вам большое , друг мой , и возьмите это как дар от всего нашего городка";break;
		case 168: m_junkString = "Нам нужно по крайней мере 5 сундуков оружия , для нашего ополчения . Вы сможете найти несколько на севере . Этот ключ поможет Вам в поиске";break;
		case 169: m_junkString = "Ещё один сундук - я его выкуплю у Вас";break;
		case 170: m_junkString = "Думаю этого достаточно , но если Вы найдёте ещё сундуки с оружием , обещайте принести их мне";break;

		case 175: m_junkString = "Нам нужно хотя бы 10 сундуков аммуниции . Этот ключ пригодится Вам на северо - западе от Галеона";break;
		case 176: m_junkString = "Этого достаточно , но если найдёте ещё сундуки с доспехами - принесите их мне , хорошо ?";break;
		case 177: m_junkString = "Теперь достаточно , но если Вы найдёте ещё сундуки с доспехами - принесите их мне , хорошо ?";break;

		// Codes 180–183 are the staff keeper's lines. They step up as the staff, runes and stones
		// of Хьёрда (items 35, 955 and 974) are brought in.
		case 180: m_junkString = "Мы сеналры - одни из жителей этого мира и хранители посоха Хьёрда. Мы знаем о том , что сотворил ваш колдун и поможем Вам.Найдите посох , руны и камни Хьёрда и я помогу соединить эти части снова вместе";break;
		case 181: m_junkString = "Посох Хьёрда - очень сильный артефакт , но если Вам удастся добыть для него магические камни и руны - то у Вас будет поистене сильное оружие . Ищите их на севере в подземелье";break;
		case 182: m_junkString = "Посох Хьёрда набирает силу , но он может быть ещё могущественей";break;
		case 183: m_junkString = "Теперь у Вас в руках поистине могущественный артефакт . Помните об этом и направляйте его только во благие цели !";break;
		
		// Code 185 is the final boss speech. It is joined from three literals, and the leading
		// spaces on the second and third pieces keep the sentences apart.
		case 185: m_junkString =  "Я Великий Ксаркас ! И ты тщился , ничтожный червь , уничтожить меня ?!!"  +
		      " Да я смеюсь смерти в глаза ! Да я и есть СМЕРТЬ !!!" +
		      "  Демиулы - УНИЧТОЖТЕ его !!!";break;


		// Code 199 is the closing text shown at the end of the game.
		case 199: m_junkString = "Безжизненое тело Ксаркаса расстворяется словно призрак , в то время как Вы покидаете эти залы...КОНЕЦ";break;
		// Codes 200–211 are hint lines from villagers. They point to where rod or portal pieces
		// may lie, note a hunting ground that restocks on each return, give a healer's line (205),
		// and warn about the fortress passage and the dungeon devils.
		case 200: m_junkString = "Думаю , Вам следует обыскать руины , что западнее Вижирана , многое они скрывают в себе , возможно часть телепорта имено там";break;
		case 201: m_junkString = "Одну из частей телепорта мой друг видел возле долины Голейн , к сожалению больше он рассказать не успел - его убил яд ядогрызов , которых так много в тех краях";break;
		case 202: m_junkString = "Говорили , что часть портала некогда унесла в свою крепость нежить . Боюсь что Вас ждёт очень длиное путешествие на север - запад";break;
		case 203: m_junkString = "Вы ищете часть телепорта ? Одна из них некогда хранилась в нашем городке Галеон откуда я родом . Но теперь город захвачен гоблинами - и где искать ту часть , я не знаю";break;
		case 204: m_junkString = "Это охотничьи угодья - каждый раз когда Вы вернётесь сюда , здесь будет новая добыча для охоты";break;
		case 205: m_junkString = "Вы полностью здоровы , мой друг...";break;
		case 206: m_junkString = "Говорят , что в этом доме есть тайный проход в крепость Ксаркаса , который запечатан двумя магическими печатями";break;
		case 207: m_junkString = "Не думаю , что тебе удастся найти что-либо стоящее в этом здании , хотя кто знает... ";break;
		case 208: m_junkString = "Вы пришли из другого мира , не так ли ? ";break;
		case 209: m_junkString = "В подземельях обитают ещё одни представители нашего мира - дьяволы , ненавидящие всё живое ! Будьте осторожны с ними .";break;
		case 210: m_junkString = "Возможно Вам следует начать свои поиски из долины Голеин - к северу , западу и югу оттуда могут находиться части жезла";break;
		case 211: m_junkString = "В северной части Галеона , есть заброшеная пещера - может быть часть жезла там. ";break;

		// Codes 260 and 261 announce travel to the past and to the future.
		case 260: m_junkString = "Вы отправляетесь в прошлое"; break;
		case 261: m_junkString = "Вы отправляетесь в будущее"; break;

		// Codes 271–279 are tutorial hints. They cover fire skills as weapons, the trainer, lock
		// picking where five green squares open a lock, and the mage menu on key 3. Code 279
		// states 10 points gained per level.
		case 271: m_junkString = "Вы можете вооружиться навыками огн.кулак и вспышка огня как оружием ближнего боя"; break;
		case 272: m_junkString = "Вооружитесь навыками огн.стрела и огн.шар в качестве оружия дальнего боя"; break;
		case 273: m_junkString = "Посетите тренера , которого найдёте в доме у телепорта"; break;
		case 274: m_junkString = "За золото , если у Вас есть очки обучения , тренер научит Вас могущественным навыкам , либо повысит Ваши характеристику. "; break;
		case 275: m_junkString = "Навык Открывание замка позволит вскрыть сундуки. Комбинация из 5 зелённых квадратов откроет замок"; break;
		case 276: m_junkString = "Навыки : исцеление , молитва , волна пламени и вихр.атака открываются в меню мага (нажать 3). "; break;
		case 277: m_junkString = "Вы можете улучшить защиту и вооружение с помошью рунных камней если есть свободный слот. Выберите нужную руну в инвентаре , выберите на вставку и выберите предмет"; break;
		case 278: m_junkString = "Для ближнего боя двигайтесь в  направлении врага до тех пор пока тот не падёт"; break;
		case 279: m_junkString = "Вы получаете 10 очков опыта каждый раз когда продвигаешься на новый уровень . С помошью этих очков ты можешь развивать свои способности и навыки у тренера"; break;
		// Each skill description in 280–299 sits exactly 620 below its skill name in 900–919. For
		// example, 290 describes the whirlwind attack named at 910 (910 − 620 = 290), and 299 the
		// fire wave at 919.
		case 280: m_junkString = "При битве мечом увеличивает урон и атаку на  15% . Пассивный навык"; break;
		case 281: m_junkString = "При битве топором увеличивает атаку и урон на 15% . Пассивный навык"; break;
		case 282: m_junkString = "При битве кинжалом увеличивает урон и атаку на 15% Пассивный навык. "; break;
		case 283: m_junkString = "При стрельбе с лука увеличивает урон и атаку на 15% пассивный навык"; break;
		case 284: m_junkString = "Увеличивает физ. урон на 10% пассивный навык. "; break;
		case 285: m_junkString = "Наносит массовый урон врагу . Шанс на смертельный удар и урон от него возрастают с каждым уровнем. Пассивный навык. "; break;
		case 286: m_junkString = "Восстанавливает здоровье , скорость зависит от уровня"; break;
		case 287: m_junkString = "Восстанавливает ману , скорость зависит от уровня . "; break;
		case 288: m_junkString = "Более высокий уровень навыка открывает более сложные сундуки. "; break;
		case 289: m_junkString = "Навык помогает сторговать более лучшую цену при покупке / продаже предметов"; break;
		case 290: m_junkString = "Мощный круговой удар , выберается в меню мага (нажмите 3). "; break;
		case 291: m_junkString = "Даёт шанс оглушить врага и нанести физ.урон.Шанс оглушить и длительность возрастает с каждым уровнем навыка.Пассивный скил"; break;
		case 292: m_junkString = "Эффект увеличивающий оборону , защиту от огня или наносимый урон . Выбрать в меню мага (нажмите 3). "; break;
		case 293: m_junkString = "Восстанавливает жизнь . Выбрать в меню мага (нажмите 3). "; break;
		case 294: m_junkString = "Наносит ущерб мертвецам : скелеты и призраки . Выбрать в меню мага (нажмите 3)."; break;
		case 295: m_junkString = "Огн.кулак наносит вред в ближнем бою . Можно выбрать в Вашем инвентаре. "; break;
		case 296: m_junkString = "Наносит урон врагу в дальнем бою . Можно выбрать в инвентаре. "; break;
		case 297: m_junkString = "Шар взрывается около врага и наносит урон ему и всем врагам в большой области. Можно выбрать в инвентаре"; break;
		case 298: m_junkString = "Бьёт по врагу и наносит ему и всем врагам стоящим позади него урон. Можно выбрать в инвентаре"; break;
		case 299: m_junkString = "Волна сжигает врагов на большом пространстве вокруг вас . Выбрать в меню мага (нажмите 3). "; break;

		// Codes 400–402 are units for rewards and progress: gold, experience, level.
		case 400: m_junkString = "золото"; break;
		case 401: m_junkString = "опыта"; break;
		case 402: m_junkString = "уровень"; break;

		// Codes 500–518 are potion effects and shop and trainer button captions. The "<<<" and
		// ">>>" arrows are part of the strings themselves.
		case 500: m_junkString = "лечит жизнь"; break;
		case 501: m_junkString = "восст.ману"; break;
		case 510: m_junkString = "<<<назад"; break;
		case 511: m_junkString = ">>>купить"; break;
		case 512: m_junkString = ">>>продать"; break;
		case 513: m_junkString = "тренировать"; break;
		case 514: m_junkString = "вставка"; break;
		case 515: m_junkString = "Информация о герое"; break;
		case 516: m_junkString = "снарядиться"; break;
		case 517: m_junkString = "купить"; break;
		case 518: m_junkString = "продать"; break;

		// Codes 520–555 are lock and combat messages such as "miss", "no enemy" and "select
		// ammunition". Code 520 has the same text as 601.
		case 520: m_junkString = "открыть"; break;
		case 521: m_junkString = "замок"; break;
		case 550: m_junkString = "мимо"; break;
		case 551: m_junkString = "не подходит"; break;
		case 552: m_junkString = "выберите боеприпас"; break;
		case 553: m_junkString = "нет врага"; break;
		case 554: m_junkString = "весь инвентарь"; break;
		case 555: m_junkString = "нет такого оружия"; break;

		// Codes 600–624 are stat and property labels. Several are genitive forms, such as 607 and
		// 609, and some texts repeat under other codes: 600 and 928 both read "урон", and 606 and
		// 923 both read "атака".
		case 600: m_junkString = "урон"; break;
		case 601: m_junkString = "открыть"; break;
		case 602: m_junkString = "искомый предмет"; break;
		case 603: m_junkString = "когда внутри"; break;
		case 605: m_junkString = "свободный слот"; break;
		case 606: m_junkString = "атака"; break;
		case 607: m_junkString = "обороны"; break;
		case 608: m_junkString = "защиты от огня"; break;
		case 609: m_junkString = "защиты"; break;
		case 610: m_junkString = "надо"; break;
		// Codes 611–615 are the five hero attributes: strength, dexterity, stamina, intellect and
		// charisma.
		case 611: m_junkString = "сила"; break;
		case 612: m_junkString = "ловкость"; break;
		case 613: m_junkString = "стойкость"; break;
		case 614: m_junkString = "интелект"; break;
		case 615: m_junkString = "харизма"; break;
		case 616: m_junkString = "жизни"; break;
		case 617: m_junkString = "маны"; break;
		case 618: m_junkString = "тр"; break;
		case 619: m_junkString = "знания"; break;
		case 620: m_junkString = "ближний бой"; break;
		case 621: m_junkString = "дальний бой"; break;
		case 622: m_junkString = "1 враг"; break;
		case 623: m_junkString = "массовое действие"; break;
		case 624: m_junkString = "магическое действие"; break;

		// Codes 630–637 are use or do-not-use choices plus thresholds at 10, 25 and 50 percent,
		// first of health (632–634) and then of mana (635–637).
		case 630: m_junkString = "использовать"; break;
		case 631: m_junkString = "не использовать"; break;
		case 632: m_junkString = "при <10% жизни"; break;
		case 633: m_junkString = "при <25% жизни"; break;
		case 634: m_junkString = "при <50% жизни"; break;
		case 635: m_junkString = "при <10% маны"; break;
		case 636: m_junkString = "при <25% маны"; break;
		case 637: m_junkString = "при <50% маны"; break;

		// Codes 700–757 are menu captions covering options, status, map, load and save, controls,
		// exit, slots and sound.
		case 700: m_junkString = ">>>опции"; break;
		case 701: m_junkString = "состояние"; break;
		case 702: m_junkString = "карта"; break;

		case 703: m_junkString = "загрузить игру"; break;
		case 704: m_junkString = "сохранить игру"; break;
		case 705: m_junkString = "управление"; break;
		case 706: m_junkString = "выход"; break;
		case 707: m_junkString = "подтвердить"; break;

		case 710: m_junkString = "слот"; break;
		case 711: m_junkString = "новая игра"; break;

		case 715: m_junkString = "звук"; break;
		case 716: m_junkString = "да"; break;
		case 717: m_junkString = "нет"; break;

		// Codes 720–724 list five difficulty levels from easy to nightmare, and 725 is the heading
		// for them.
		case 720: m_junkString = "легко"; break;
		case 721: m_junkString = "обычно"; break;
		case 722: m_junkString = "сложно"; break;
	  case 723: m_junkString = "очень сложно"; break;
		case 724: m_junkString = "кошмар"; break;
		case 725: m_junkString = "сложность"; break;

		case 730: m_junkString = "помощь"; break;
		case 731: m_junkString = "карта мира"; break;
		// Code 732 is the controls help: keys 2, 4, 6 and 8 or the joystick move, 5 opens the
		// inventory and options, 3 the mage menu, and 1 picks a ranged target.
		case 732: m_junkString = "Передвигайте героя с помошью джойстика / навигационых клавиш 2,4,6,8. Клавиша 5 открывает инвентарь в рюкзаке и даёт доступ к опциям в игре. Клавиша 3 - меню мага , 1 - выбрать врага в дальнем бою. "; break;
		case 733: m_junkString = "Пять долгих лет прошло с тех пор , как Вы покинули родной Вижиран для обучения в Академии Воинов . А теперь, успешно здав экзамен , Вы возвращаетесь на остров и спешите в родной посёлок . Но что это ? Почему так всё здесь изменилось ? ... "; break;
		case 734: m_junkString = "НАЖМИТЕ 5"; break;
		case 735: m_junkString = "скорость игры"; break;
		// Codes 721, 736 and 738 all read "обычно". The returned text alone cannot tell which
		// setting it belongs to; only the code can.
		case 736: m_junkString = "обычно"; break;
		case 737: m_junkString = "инверсия"; break;
		case 738: m_junkString = "обычно"; break;
		case 739: m_junkString = "быстро"; break;

		// Codes 740–757 are status and prompt words: please wait, hero died, more, continue,
		// right, wrong, attempt, and the names of the inventory and mage menu.
		case 740: m_junkString = "Пожалуйста подождите..."; break;
		case 741: m_junkString = "Ваш герой погиб..."; break;
		case 750: m_junkString = "ещё..."; break;
		case 751: m_junkString = "продолжить"; break;
		case 752: m_junkString = "выбор"; break;
		case 753: m_junkString = "неверно"; break;
		case 754: m_junkString = "верно"; break;
		case 755: m_junkString = "попытка"; break;
		case 756: m_junkString = "инвентарь"; break;
		case 757: m_junkString = "меню мага"; break;

		// Codes 797–799 are trade actions: donate, details, sell all.
		case 797: m_junkString = "жертвовать"; break;
		case 798: m_junkString = "детали"; break;
		case 799: m_junkString = "продать всё"; break;

		
		// Codes 900–903 name the four weapon skills, matching the sword, axe, dagger and bow
		// families in 11–34.
		case 900:	m_junkString = "меч";		 	break;
	  case 901:	m_junkString = "топор";    	break;
	  case 902:	m_junkString = "кинжал";    break;
	  case 903:	m_junkString = "лук";  			break;
    // Codes 904–919 name the remaining skills in the same order as their descriptions at 284–299.
    case 904:	m_junkString = "мощный удар";						break;
    case 905:	m_junkString = "смертельный удар";              	  	break;
    case 906:	m_junkString = "восстановление";              	  	break;
    case 907:	m_junkString = "восст.маны";              	break;
    case 908:	m_junkString = "открыть замок";              	break;
    case 909:	m_junkString = "торговля";	    	break;
    case 910:	m_junkString = "вихревая атака";      	break;
    case 911:	m_junkString = "оглушающий удар";              	  	break;
    case 912:	m_junkString = "молитва";              	  	break;
    case 913:	m_junkString = "лечение";              	  	break;
    case 914:	m_junkString = "нежить";              	  	break;
    case 915:	m_junkString = "огн.кулак";              	  	break;
    case 916:	m_junkString = "огн.стрела";              	  	break;
    case 917:	m_junkString = "огн.шар";              	  	break;
    case 918:	m_junkString = "вспышка огня";              	  	break;
    case 919:	m_junkString = "огн.волна";              	  	break;
    // Codes 921–929 are stat labels for items and skills. Code 920 has no case, and 924 and 929
    // are percent bonuses against undead and fire elementals.
    case 921:	m_junkString = "здоровье";              	  	break;
    case 922:	m_junkString = "мана";              	  	break;
    case 923:	m_junkString = "атака";              	  	break;
    case 924:	m_junkString = "% пр. мертвецов";              	break;
    case 925:	m_junkString = "обороны";              	  	break;
    case 926:	m_junkString = "защиты";              	  	break;
    case 927:	m_junkString = "защит.от огня";              	break;
    case 928:	m_junkString = "урон";              	  		break;
    case 929:	m_junkString = "% пр. огн.элементалей";              	  	break;


    // Codes 950–974 are inventory item names: potions, key, arrows and rune stones first, then
    // quest items.
    case 950:	m_junkString = "зелье здоровья";              	  break;
    case 951:	m_junkString = "зелье маны";              	    	break;
    case 952:	m_junkString = "ключ";              		break;
    case 953:	m_junkString = "стрелы";              	  	break;
    case 954:	m_junkString = "рунный камень"; break;
    case 955:	m_junkString = "руна Хьёрда"; break;
    // Codes 956–960 assign empty strings, like 10 and 50, so they clear the field rather than
    // repeat the last lookup.
    case 956: m_junkString = "";break;
    case 957: m_junkString = "";break;
    case 958: m_junkString = "";break;
    case 959: m_junkString = "";break;
    case 960: m_junkString = "";break;
    // Codes 961–974 are quest items that the dialogue hands out or asks for, such as the rod parts
    // (962) for 100–105 and the hops (971) for 160–162.
    case 961: m_junkString = "телепорт"; break;
    case 962: m_junkString = "часть жезла"; break;
    case 963: m_junkString = "жезл портала"; break;
    case 964: m_junkString = "грибная мякоть"; break;
    case 965: m_junkString = "споры гриба"; break;
    case 966: m_junkString = "ядовитые клыки"; break;
  	case 967: m_junkString = "ядовитые железы"; break;
  	case 968: m_junkString = "древняя монета"; break;
    case 969: m_junkString = "письмо"; break;
    case 970: m_junkString = "знак победителя гоблинов"; break;
    case 971: m_junkString = "хмель"; break;
    case 972: m_junkString = "ящик оружия"; break;
    case 973: m_junkString = "ящик аммуниции"; break;
    case 974: m_junkString = "камень Хьёрда"; break;
		
	  // Unlisted codes reach here and leave m_junkString untouched. For example, calling 1 and
	  // then 2 returns "Забытые легенды" both times, because code 2 has no case.
	  default: break;

	}

	// Returns the field itself, not a new copy, so the result is the last value assigned, by this
	// call or an earlier one.
	return m_junkString;
}

	/**
	 * Package-private no-argument constructor with an empty body; the field initialiser has
	 * already set m_junkString to an empty string.
	 */
	Mystic3Text () { };
}
