package com.belrono.finance.models

/**
 * Each entry pairs its ISO 4217 numeric code with its count of minor-unit digits. The symbol is
 * optional and often shared: "$" serves many dollars, so it cannot identify a currency. Numeric
 * codes must stay unique, because lookup returns the first match in declaration order.
 */
enum class Currency(
    val numericCode: Int,
    val isoExponent: Int,
    val symbol: String? = null
) {

    AED(784, 2, "د.إ"), // United Arab Emirates dirham

    AFN(971, 2, "؋"), // Afghan afghani

    ALL(8, 2, "L"), // Albanian lek

    AMD(51, 2, "֏"), // Armenian dram

    ANG(532, 2, "ƒ"), // Netherlands Antillean guilder

    AOA(973, 2, "Kz"), // Angolan kwanza

    ARS(32, 2, "$"), // Argentine peso

    AUD(36, 2, "$"), // Australian dollar

    AWG(533, 2, "ƒ"), // Aruban florin

    AZN(944, 2, "₼"), // Azerbaijani manat

    BAM(977, 2, "KM"), // Bosnia and Herzegovina convertible mark

    BBD(52, 2, "Bds$"), // Barbados dollar

    BDT(50, 2, "৳"), // Bangladeshi taka

    BGN(975, 2, "Лв."), // Bulgarian lev

    BHD(48, 3, "د.ب"), // Bahraini dinar

    BIF(108, 0, "FBu"), // Burundian franc

    BMD(60, 2, "$"), // Bermudian dollar (customarily known as Bermuda dollar)

    BND(96, 2, "B$"), // Brunei dollar

    BOB(68, 2, "Bs"), // Boliviano

    BOV(984, 2, "\$b"), // Bolivian Mvdol (funds code)

    BRL(986, 2, "R$"), // Brazilian real

    BSD(44, 2, "$"), // Bahamian dollar

    BTN(64, 2),

    BWP(72, 2, "P"), // Botswana pula

    BYN(933, 2, "BYN"), // Belarusian ruble

    BZD(84, 2, "BZ$"), // Belize dollar

    CAD(124, 2, "$"), // Canadian dollar

    CDF(976, 2, "FC"), // Congolese franc

    /**
     * An empty symbol is treated like a missing one by symbolOrName.
     */
    CHE(947, 2, ""), // WIR Bank (complementary currency)

    CHF(756, 2, "CHF"), // Swiss franc

    CHW(948, 2), // WIR Bank (complementary currency)

    /**
     * Four minor digits, so 10000 minor units make one whole unit.
     */
    CLF(990, 4, "$"), // Unidad de Fomento (funds code)

    CLP(152, 0), // Chilean peso

    CNY(156, 2, "¥"), // Chinese yuan

    COP(170, 2), // Colombian peso

    COU(970, 2), // Unidad de Valor Real

    CRC(188, 2, "₡"), // Costa Rican colon

    CUC(931, 2, "₱"), // Cuban convertible peso

    CUP(192, 2, "₱"), // Cuban peso

    CVE(132, 2), // Cape Verde escudo

    CZK(203, 2, "Kč"), // Czech koruna

    DJF(262, 0), // Djibouti franc

    DKK(208, 2, "kr"), // Danish krone

    DOP(214, 2, "RD$"), // Dominican peso

    DZD(12, 2), // Algerian dinar

    EGP(818, 2, "£"), // Egyptian pound

    ERN(232, 2), // Eritrean nakfa

    ETB(230, 2), // Ethiopian birr

    EUR(978, 2, "€"), // Euro

    FJD(242, 2, "$"), // Fiji dollar

    FKP(238, 2, "£"), // Falkland Islands pound

    GBP(826, 2, "£"), // Pound sterling

    GEL(981, 2), // Georgian lari

    GHS(936, 2), // Ghanaian new cedi

    GIP(292, 2, "£"), // Gibraltar pound

    GMD(270, 2), // Gambian dalasi

    GNF(324, 0), // Guinean franc

    GTQ(320, 2, "Q"), // Guatemalan quetzal

    GYD(328, 2, "$"), // Guyana dollar

    HKD(344, 2, "$"), // Hong Kong dollar

    HNL(340, 2, "L"), // Honduran lempira

    HRK(191, 2, "kn"), // Croatian kuna

    HTG(332, 2), // Gourde

    /**
     * isoExponent stays 2 here. Only uiExponent drops it to 0 for display.
     */
    HUF(348, 2, "Ft"), // Hungarian forint

    IDR(360, 2, "Rp"), // Indonesian rupiah

    ILS(376, 2, "₪"), // Israeli new sheqel

    INR(356, 2), // Indian rupee

    IQD(368, 3), // Iraqi dinar

    IRR(364, 2, "﷼"), // Iranian rial

    /**
     * A zero exponent means there are no minor units, so an amount of 1 is one whole krona.
     */
    ISK(352, 0, "kr"), // Iceland krona

    JMD(388, 2, "J$"), // Jamaican dollar

    JOD(400, 3), // Jordanian dinar

    JPY(392, 0, "¥"), // Japanese yen

    KES(404, 2), // Kenyan shilling

    KGS(417, 2, "лв"), // Som

    KHR(116, 2, "៛"), // Riel

    KMF(174, 0), // Comoro franc

    KPW(408, 2, "₩"), // North Korean Won

    KRW(410, 0, "₩"), // Won

    KWD(414, 3), // Kuwaiti dinar

    KYD(136, 2, "$"), // Cayman Islands dollar

    KZT(398, 2, "лв"), // Tenge

    LAK(418, 2, "₭"), // Kip

    LBP(422, 2, "£"), // Lebanese pound

    LKR(144, 2, "Rs"), // Sri Lanka rupee

    LRD(430, 2, "$"), // Liberian dollar

    LSL(426, 2), // Lesotho loti

    LYD(434, 3), // Libyan dinar

    MAD(504, 2), // Moroccan dirham

    MDL(498, 2), // Moldovan leu

    MGA(969, 2), // Malagasy ariary

    MKD(807, 2, "ден"), // Denar

    MMK(104, 2), // Kyat

    MNT(496, 2, "₮"), // Tugrik

    MOP(446, 2), // Pataca

    MRU(929, 2), // Ouguiya

    MUR(480, 2), // Mauritius rupee

    MVR(462, 2), // Rufiyaa

    MWK(454, 2), // Malawian kwacha

    MXN(484, 2), // Mexican peso

    MXV(979, 2), // Mexican Unidad de Inversion (UDI) (funds code)

    MYR(458, 2), // Malaysian ringgit

    MZN(943, 2), // Mozambique metical

    NAD(516, 2), // Namibian dollar

    NGN(566, 2), // Naira

    NIO(558, 2), // Cordoba oro

    NOK(578, 2), // Norwegian krone

    NPR(524, 2), // Nepalese rupee

    NZD(554, 2), // New Zealand dollar

    OMR(512, 3), // Rial Omani

    PAB(590, 2), // Balboa

    PEN(604, 2), // Nuevo sol

    PGK(598, 2), // Kina

    PHP(608, 2), // Philippine peso

    PKR(586, 2), // Pakistan rupee

    PLN(985, 2), // Zloty

    PYG(600, 0), // Guarani

    QAR(634, 2), // Qatari rial

    RON(946, 2), // Romanian new leu

    RSD(941, 2), // Serbian dinar

    RUB(643, 2), // Russian rouble

    RWF(646, 0), // Rwanda franc

    SAR(682, 2), // Saudi riyal

    SBD(90, 2), // Solomon Islands dollar

    SCR(690, 2), // Seychelles rupee

    SDG(938, 2), // Sudanese pound

    SEK(752, 2), // Swedish krona/kronor

    SGD(702, 2), // Singapore dollar

    SHP(654, 2), // St Helena pound

    SLL(694, 2), // Leone

    SOS(706, 2), // Somali shilling

    SRD(968, 2), // Surinamese dollar

    SSP(728, 2), // South Sudanese pound

    STN(930, 2), // Dobra

    SVC(222, 2), // El Salvador colon

    SYP(760, 2), // Syrian pound

    SZL(748, 2), // Lilangeni

    THB(764, 2), // Baht

    TJS(972, 2), // Somoni

    TMT(934, 2), // Turkmenistani manat

    TND(788, 3), // Tunisian dinar

    TOP(776, 2), // Tongan pa'anga

    TRY(949, 2), // Turkish lira

    TTD(780, 2), // Trinidad and Tobago dollar

    TWD(901, 2), // New Taiwan dollar

    TZS(834, 2), // Tanzanian shilling

    UAH(980, 2), // Hryvnia

    UGX(800, 0), // Uganda shilling

    USD(840, 2), // United States dollar

    USN(997, 2), // United States dollar (next day) (funds code)

    UYI(940, 0), // Uruguay Peso en Unidades Indexadas (UI)

    UYU(858, 2), // Uruguayan peso

    UYW(927, 4), // Unidad Previsional

    UZS(860, 2), // Uzbekistan som

    VED(926, 2), // Venezuelan Soberano

    VES(928, 2), // Venezuelan Soberano

    VND(704, 0), // Dong

    VUV(548, 0), // Vatu

    WST(882, 2), // Samoan tala

    XCD(951, 2), // East Caribbean dollar

    XOF(952, 0), // CFA Franc BCEAO

    XPF(953, 0), // Comptoirs Français du Pacifique Francs

    YER(886, 2), // Yemeni rial

    ZAR(710, 2), // Rand

    ZMW(967, 2), // Zambian kwacha

    ZWL(932, 2) // Zimbabwe dollar

    ;

    /**
     * Falls back to the entry name when the symbol is null or empty. For example, BTN and CHE give
     * their names, while EUR gives "€".
     */
    fun symbolOrName() = if (symbol.isNullOrEmpty()) name else symbol

    // Forint amounts are shown without minor units.
    val uiExponent get() = if (this == HUF) 0 else isoExponent

    companion object {
        /**
         * The string is parsed as an integer, so leading zeros are ignored: "008" and "8" both
         * give ALL. A non-numeric string throws NumberFormatException, and an unknown number
         * returns null.
         */
        fun from(code: String) = code.toInt().let { numeric -> Currency.entries.firstOrNull { it.numericCode == numeric } }
    }

    /**
     * This is the unpadded decimal code, so ALL gives "8", not "008". Passing it to from maps back
     * to the same entry.
     */
    val code: String
        get() = numericCode.toString()
}
