package app.name;

import java.util.Random;

/**
 * Makes up Chinese full names: one common surname and one or two given-name characters.
 */
public class NameGenerator {
    private static final String SURNAMES = "王李张刘陈杨黄赵吴周徐孙马朱胡郭何高林罗郑梁谢宋唐";
    private static final String GIVEN = "伟芳娜敏静丽强磊军洋勇艳杰娟涛明超秀霞平刚桂英华玉兰文辉鹏飞";
    private final Random random = new Random();

    public String randomFullName() {
        StringBuilder name = new StringBuilder().append(pick(SURNAMES));
        // nextInt(2) is 0 or 1, so one or two given characters follow: names are two or three
        // characters long.
        for (int i = random.nextInt(2); i >= 0; i--) name.append(pick(GIVEN));
        return name.toString();
    }

    private char pick(String chars) {
        return chars.charAt(random.nextInt(chars.length()));
    }
}
