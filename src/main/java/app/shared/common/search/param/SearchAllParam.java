package app.shared.common.search.param;

/**
 * Params of the all-kinds search (/feed/searchAllInfo); only its request factory names it.
 */
public class SearchAllParam {
}
